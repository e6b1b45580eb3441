/*
 * Reads device facts: locale strings, SIM operator codes, a device id, a root check and the Google
 * advertising id. The advertising id is fetched on the ad executor and cached in a volatile
 * static. requestAdId answers from that cache or starts a fetch, and getAdId returns "" until a
 * fetch has stored a value. The root result is computed once under the class lock and then reused.
 * Most getters return "" instead of null when data is missing; getLocale is the one that can
 * return null.
 */
package com.bramerel.editor.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.bramerel.editor.task.OnSuccessListener;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {

    /**
     * An empty value means no id has been stored yet. The field is volatile because fetchAdId
     * writes it from a pool thread while callers read it on other threads.
     */
    private static volatile String cachedAdId = "";
    /**
     * rootChecked and rooted are read and written only inside the synchronized isRooted.
     */
    private static boolean rootChecked = false;
    private static boolean rooted = false;

    @NonNull
    public static String getLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (null == locale) {
            return "";
        }
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        return "";
    }

    @NonNull
    public static String getCountryLanguage(@NonNull Context context) {
        Locale locale = getLocale(context);
        if (null == locale) {
            return "";
        }
        String country = locale.getCountry();
        String language = locale.getLanguage();
        // Country comes first, so a US English locale gives "US_en". If either part is empty the
        // underscore stays, as in "_en".
        return country + "_" + language;
    }

    public static boolean isSdkAppInstalled(Context context) {
        // Returns false for every input without reading context.
        return false;
    }

    private static String getAndroidId(@NonNull Context context) {
        try {
            // Only values of 1 to 32 hex digits are accepted. Any other value, or an exception
            // from the resolver, gives "", so getDeviceId falls back to the serial.
            String metrics = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(metrics)) {
                return "";
            }
            if (isHexId(metrics)) {
                return metrics;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * With a cached id the listener runs at once on the calling thread. Otherwise it runs later on
     * an ad executor thread, or never runs if the fetch throws.
     */
    public static void requestAdId(Context context, OnSuccessListener<String> listener) {
        if (TextUtils.isEmpty(cachedAdId)) {
            fetchAdId(context, listener);
        } else {
            if (null != listener) {
                listener.onSuccess(cachedAdId);
            }
        }
    }

    public static String getMnc(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String simOperatorStr = getSimOperator(context);
        // Fewer than 5 characters cannot hold a 3-digit MCC plus a 2-digit MNC.
        if (null == simOperatorStr || simOperatorStr.length() < 5) {
            return "";
        }
        // The SIM operator is the MCC followed by the two- or three-digit MNC, so "12345" gives
        // "45" and "310260" gives "260".
        return simOperatorStr.substring(3);
    }

    public static String getMcc(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String simOperatorStr = getSimOperator(context);
        // Only 3 characters are needed here, so "310" gives "310" while getMnc returns "" for the
        // same operator string.
        if (null == simOperatorStr || simOperatorStr.length() < 3) {
            return "";
        }
        return simOperatorStr.substring(0, 3);
    }

    private static String getSimOperator(Context context) {
        if (null == context) {
            return null;
        }
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (null == telephonyManager) {
            return null;
        }
        return telephonyManager.getSimOperator();
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (null == context) {
            return null;
        }
        try {
            // A failing lookup is printed and reported as null, which the public getters turn into
            // "".
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static Locale getLocale(@NonNull Context context) {
        // From API 24 (N) the first entry of the locale list is used; earlier releases read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    @NonNull
    public static long currentTimeSeconds() {
        long hasOffset = System.currentTimeMillis();
        // Integer division truncates, so 12345 ms gives 12.
        return hasOffset / 1000;
    }

    public static synchronized boolean isRooted(@NonNull Context context) {
        if (!rootChecked) {
            // RootBeer runs only on the first call. Later calls from any thread return the stored
            // answer, because the method holds the class lock.
            rooted = new com.scottyab.rootbeer.RootBeer(context).isRooted();
            rootChecked = true;
        }
        return rooted;
    }

    /**
     * Prefers the Android id and falls back to the build serial with an "s" prefix, so serial
     * "ABC123" gives "sABC123". Because "s" is not a hex digit, a serial-based id can never equal
     * an accepted Android id.
     */
    public static String getDeviceId(@NonNull Context context) {
        if (null == context) {
            return "";
        }
        String imei4G = getAndroidId(context);

        if (!TextUtils.isEmpty(imei4G)) {
            return imei4G;
        }

        String imeiSer = getSerial();

        if (TextUtils.isEmpty(imeiSer) == false) {
            imeiSer = "s" + imeiSer;
            return imeiSer;

        }
        return "";
    }

    private static boolean isHexId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // matches() tests the whole string, so "abc-1" fails and so does a value of 33 hex digits.
        String patternStr = "[a-f0-9A-F]{1,32}";

        Pattern pattern = Pattern.compile(patternStr);

        Matcher isMatcher = pattern.matcher(id);

        if (isMatcher.matches()) {
            return true;
        }
        return false;
    }

    private static String getSerial() {
        try {
            String serial = Build.SERIAL;
            // An empty serial and an exception both give "".
            if (TextUtils.isEmpty(serial)) {
                return "";
            }
            return serial;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void fetchAdId(final Context context, final OnSuccessListener<String> listener) {
        // getAdvertisingIdInfo blocks, so it runs on AD_EXECUTOR. The listener receives cachedAdId
        // after setAdId, on that pool thread. Any Throwable is printed, and the listener is not
        // called.
        ExecutorProvider.getAdExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info googleAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String adId = googleAdInfo.getId();
                    setAdId(adId);
                    if (null != listener) {
                        listener.onSuccess(cachedAdId);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the value as given; a null or empty id leaves the cache looking unfetched, so the
     * next request fetches again.
     */
    static String setAdId(String adID) {
        cachedAdId = adID;
        return cachedAdId;
    }

    /**
     * Never blocks. On an empty cache it starts a background fetch with no listener and returns ""
     * at once, and each call made before a fetch stores a value starts another fetch.
     */
    public static String getAdId(Context context) {
        if (TextUtils.isEmpty(cachedAdId)) {
            fetchAdId(context, null);
            return "";
        }
        return cachedAdId;
    }

}
