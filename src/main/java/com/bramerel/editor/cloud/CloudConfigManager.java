/*
 * Supplies the ad settings for the app from one of four sources: a new-user asset file, a
 * server-fetched copy kept in CacheManager, a legacy asset file, or an embedded JSON used in debug
 * mode. getConfig() picks the source from whether the user is new, whether the app version rose,
 * and the debug flag, then keeps the result in memory. refresh() fetches from the server, stores
 * the result with a timestamp, and replaces the in-memory settings before notifying registered
 * listeners. All state sits in one lazily created singleton and is not synchronized.
 */
package com.bramerel.editor.cloud;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.blankj.utilcode.util.AppUtils;
import com.bramerel.editor.AdSdk;
import com.bramerel.editor.cache.CacheManager;
import com.bramerel.editor.server.InstallInfoManager;
import com.bramerel.editor.server.constants.ServerConstants;
import com.bramerel.editor.task.OnSuccessListener;
import com.bramerel.editor.task.TaskCallback;
import com.bramerel.editor.task.TaskResult;
import com.bramerel.editor.util.DeviceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welvaren.AdConfigGroup;
import welvaren.AdSettings;

public class CloudConfigManager {

    public static final long ONE_DAY_MILLIS = 86400000L;
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    /**
     * Embedded settings JSON that loadAdConfig parses in place of an asset file whenever
     * AdSdk.debugMode is set.
     */
    private static final String DEFAULT_CONFIG_JSON = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";
    /**
     * Values of userState once isNewUser() has decided; -1 means not yet decided.
     */
    private static final int STATE_NEW = 1;
    private static final int STATE_OLD = 2;
    /**
     * Holds only the last result of isAppUpgraded(); each call recomputes it.
     */
    private static boolean upgraded = false;
    /**
     * Settings for returning users; once non-null, getConfig() returns it without reading the
     * cache or assets again.
     */
    private AdSettings config;
    /**
     * Settings for new users, reloaded from the asset on each getConfig() call until it has common
     * interstitial entries.
     */
    private AdSettings newConfig;
    private List<OnSuccessListener<AdSettings>> listeners = null;
    /**
     * Set only after a successful fetch, so a failed fetch allows refresh() to try again at once.
     */
    private boolean fetchedThisSession = false;
    /**
     * Blocks a second request while one is running; the callback clears it whether the request
     * succeeds or fails.
     */
    private boolean fetching;
    /**
     * Set by refresh(); getConfig() passes it to the asset loaders, so refresh() should run first.
     */
    private Context appContext;
    private int userState = -1;

    private CloudConfigManager() {
    }

    /**
     * True only when a version code was stored before and the running version is higher, for
     * example stored 12 and current 13; a stored 0 (first install) gives false.
     */
    public static boolean isAppUpgraded() {
        final int code = CacheManager.getInt("sp_key_common_img_cache_app_version_code", 0);
        final int curCode = AppUtils.getAppVersionCode();
        if (code > 0 && curCode > code) {
            upgraded = true;
        } else {
            upgraded = false;
        }
        return upgraded;
    }

    /**
     * Returns the asset's lines joined with no separators, or an empty string if opening or
     * reading fails.
     */
    private String readAssetFile(Context context, String filename) {
        BufferedReader reader = null;
        InputStream input = null;
        StringBuilder contentBuilder = new StringBuilder();
        try {
            input = context.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(input));
            String line;
            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line);
            }
            return contentBuilder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    private AdSettings loadAdConfig(Context context, String configFileName) {
        String jsonString;
        // Debug mode ignores the asset name and always parses the embedded JSON.
        if (AdSdk.debugMode) {
            jsonString = DEFAULT_CONFIG_JSON;
        } else {
            jsonString = readAssetFile(context, configFileName);
        }
        AdSettings config = null;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                Gson gson = new Gson();
                AdConfigGroup configs = gson.fromJson(jsonString, AdConfigGroup.class);
                // Holds the device locale's country code, or an empty string when there is no
                // context or locale; it is matched against each special entry's country list.
                String packageName = context != null && DeviceUtil.getLocale(context) != null ? DeviceUtil.getLocale(context).getCountry() : "";
                List<AdConfigGroup.CountryAdConfig> pkgConfigs = configs.getSpecialAdConfigList();
                if (pkgConfigs != null) {
                    // The first entry whose countries contain the code wins; later matches are
                    // ignored.
                    for (AdConfigGroup.CountryAdConfig pkgCof : pkgConfigs) {
                        if (pkgCof.getCountries() != null && pkgCof.getCountries().contains(packageName)) {
                            config = pkgCof.getAdConfig();
                            break;
                        }
                    }
                }
                // No match, a missing special list, or a parse error all lead to the default
                // block, and failing that an empty AdSettings, so the result is never null.
                if (config == null) {
                    config = configs.getDefaultAdConfig();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        if (config == null) {
            config = new AdSettings();
        }
        return config;
    }

    public static CloudConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @NonNull
    private AdSettings loadNewAdConfig(Context ctx) {
        return loadAdConfig(ctx, "new_ad_config.json");
    }

    @NonNull
    private AdSettings loadLegacyAdConfig(Context ctx) {
        return loadAdConfig(ctx, "ad_config.json");
    }

    /**
     * Due when more than five minutes have passed since the last stored success; with no stored
     * time (0) it is always due.
     */
    private boolean isUpdateDue() {
        final long lastUpdate = CacheManager.getLong(UPDATE_TIME_KEY, 0L);
        return (double) System.currentTimeMillis() - lastUpdate > 5 * 60 * 1000d;
    }

    private void notifyListeners(AdSettings result) {
        if (listeners == null || result == null) {
            return;
        }
        // Iterates over a copy so a listener can remove itself during its callback without
        // breaking the loop.
        for (OnSuccessListener<AdSettings> listener : new ArrayList<>(listeners)) {
            listener.onSuccess(result);
        }
    }

    @NonNull
    public AdSettings getConfig() {
        // New users get the new-user asset config. If it has no getCommonInterstitialAdCloud() value, they fall
        // through to the regular config. The asset is then read again on each call.
        if (isNewUser()) {
            if (newConfig == null || newConfig.getCommonInterstitialAdCloud() == null) {
                newConfig = loadNewAdConfig(appContext);
                if (newConfig == null || newConfig.getCommonInterstitialAdCloud() == null) {
                    // newConfig not found, use config instead
                } else {
                    return newConfig;
                }
            } else {
                return newConfig;
            }
        }

        // For returning users the order is: memory, then the legacy asset if the app was upgraded
        // or debug mode is on, otherwise the cached server copy and then the legacy asset.
        if (config != null) {
            return config;
        } else if (isAppUpgraded() || AdSdk.debugMode) {
            config = loadLegacyAdConfig(appContext);
        } else {
            try {
                config = CacheManager.get(CONFIG_KEY, null, AdSettings.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (config == null) {
                config = loadLegacyAdConfig(appContext);
            }
            if (config == null) {
                config = new AdSettings();
            }
        }
        return config;
    }

    public void removeListener(OnSuccessListener<AdSettings> listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * A null config is filled from getConfig(); for a new user that call returns the new-user
     * settings, which are then kept in config as well.
     */
    public long getCacheDuration() {
        if (config == null) {
            config = getConfig();
        }
        if (config != null) {
            return config.getAdmobCacheAvailableTime();
        }

        if (newConfig == null) {
            newConfig = getConfig();
        }
        if (newConfig != null) {
            return newConfig.getAdmobCacheAvailableTime();
        }
        return AlarmManager.INTERVAL_HOUR;
    }

    /**
     * The application context is stored before the early returns, so getConfig() has a context
     * even when no request is sent.
     */
    public void refresh(Context context) {
        appContext = context.getApplicationContext();
        // After one success this session, a new request goes out only once five minutes have
        // passed since the stored update time.
        if (fetchedThisSession && !isUpdateDue()) {
            return;
        }
        if (fetching) {
            return;
        }
        fetching = true;
        InstallInfoManager.getInstance().request(context.getApplicationContext(),
                ServerConstants.CONFIG_URL, new HashMap<>(), AdSettings.class,

                new TaskCallback<AdSettings>() {
                    @Override
                    public void onResult(TaskResult<AdSettings> lefty2) {
                        fetching = false;

                        if (lefty2.isSuccess() && lefty2.getData() != null) {
                            // The cache and timestamp are written even in debug mode, so a later
                            // non-debug run can read this copy.
                            CacheManager.put(CONFIG_KEY, lefty2.getData(), true);
                            CacheManager.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                            fetchedThisSession = true;
                            // In debug mode the in-memory settings stay as loaded and listeners
                            // are not called.
                            if (AdSdk.debugMode) {
                                return;
                            }
                            config = lefty2.getData();
                            notifyListeners(config);
                        }

                    }
                });
    }

    /**
     * Duplicates are allowed, and each copy is notified separately.
     */
    public void addListener(@NonNull OnSuccessListener<AdSettings> listener) {
        if (listeners == null) {
            listeners = new ArrayList<OnSuccessListener<AdSettings>>();
        }

        listeners.add(listener);
    }

    /**
     * The first answer is cached in userState for the life of the instance, so a user found new
     * stays new until the process restarts.
     */
    public boolean isNewUser() {
        if (userState == STATE_NEW || userState == STATE_OLD) {
            return userState == STATE_NEW;
        }
        // An open count of 0 or 1 (including a missing value) means a new user without checking
        // the first-open time.
        final int oc = CacheManager.getInt("sp_key_home_open_app_count", 0);
        if (oc <= 1) {
            userState = STATE_NEW;
            return true;
        }

        // A missing first-open time (-1) also counts as new.
        final long firstOpenTs = CacheManager.getLong("sp_key_home_first_open_ts", -1);
        if (firstOpenTs == -1) {
            userState = STATE_NEW;
            return true;
        } else {
            final long now = System.currentTimeMillis();

            // Less than one day since first open counts as new; for example, opened 23 hours ago
            // is new and 25 hours ago is old.
            if (now - firstOpenTs < ONE_DAY_MILLIS) {
                userState = STATE_NEW;
            } else {
                userState = STATE_OLD;
                return false;
            }
        }

        return true;
    }

    private static class SingletonHolder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }
}
