/*
 * Sends the install parameters to the server's install endpoint, one request at a time, and
 * records success in local storage. sendInstallParams answers through the callback without a
 * request when a send is already running, the install is already reported, or the request is null;
 * otherwise handleResponse stores the reported flag, copies the returned account into the saved
 * install info, and notifies InstallManager. It also logs campaign details to Firebase and an
 * install event to AppsFlyer.
 */
package com.bramerel.base.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bramerel.base.installl.InstallManager;
import com.bramerel.base.installl.bean.InstallParamsRequest;
import com.bramerel.cache.storage.StorageKeys;
import com.bramerel.cache.storage.StorageManager;
import com.bramerel.networklibrary.http.librequest.HttpRequester;
import com.bramerel.networklibrary.http.librequest.constants.ApiConstants;
import com.bramerel.networklibrary.http.librequest.HttpResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.bramerel.base.installl.InstallModels.InstallInfo;
import model.InstallResponse;

public class InstallReporter {
    /**
     * Set while a request is in flight and cleared in handleResponse after the callback returns.
     */
    public static boolean sending;

    public static void sendInstallParams(InstallParamsRequest request, Callback callback) {
        /*如果此时正在上传中，则直接回调错误不给过，避免多次触发上传*/
        if (sending) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        //已经上报过，直接回调成功，不再重复请求
        boolean status = StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
        // After an earlier success, later calls answer true without contacting the server.
        if (status) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        if (request == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // Set before the request, so calls made meanwhile are refused with false.
        sending = true;

        HttpRequester.getInstance()
                .postEncrypted(ApiConstants.getInstallUrl(), request, InstallResponse.class,
                        response -> handleResponse(callback, response));
    }

    private static void handleResponse(Callback callback, HttpResult response) {
        /*code 为 0、7、8 都视为上报成功*/
        if (response.getCode() == 0 || response.getCode() == 7 || response.getCode() == 8) {

            // The reported flag is stored before any callback, so pollers that read it stop on
            // their next pass.
            StorageManager.put(StorageKeys.INSTALL_REPORTED, Boolean.TRUE);

            //保存账号
            InstallInfo installEntity = InstallManager.getInstallInfo();
            // The account is saved only when stored install info exists, has a non-empty cnl, and
            // the response data is an InstallResponse.
            if (installEntity != null && !TextUtils.isEmpty(installEntity.getCnl())
                    && response.getData() instanceof InstallResponse) {
                installEntity.setAccount(((InstallResponse) response.getData()).getAccount());
                InstallManager.saveInstallInfo(installEntity);
            }
            InstallManager.onInstallReported();

            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
        // Cleared after the callback on both paths, so a send started synchronously from inside
        // the callback is still refused.
        sending = false;
    }

    public static void reportInstall(InstallParamsRequest request) {
        // Form without a callback; the same guards apply.
        sendInstallParams(request, null);
    }

    private static String truncate(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Over 100 characters keeps the first 98: a 120-character value becomes 98 characters, one
        // of exactly 100 passes unchanged.
        return input.length() > 100 ? input.substring(0, 98) : input;
    }

    public static void reportCampaign(@NonNull Context context, InstallInfo entity) {
        // The flag is stored before the values are read; entity must be non-null, since its
        // getters are called without a check.
        StorageManager.put(StorageKeys.HAS_REPORT_INSTALL_INFO_KEY, Boolean.TRUE);
        Bundle params = new Bundle();

        String source = truncate(entity.getUtmSource());
        String medium = truncate(entity.getUtmMedium());
        String campaign = truncate(entity.getUtmCampaign());

        params.putString(UtmKeys.UTM_SOURCE, source);
        params.putString(UtmKeys.CNL, truncate(entity.getCnl()));
        params.putString(UtmKeys.UTM_MEDIUM, medium);
        params.putString(UtmKeys.UTM_CAMPAIGN, campaign);
        params.putString(UtmKeys.UTM_CONTENT, truncate(entity.getUtmContent()));
        params.putString(UtmKeys.UTM_INFO_SOURCE, truncate(entity.getInfoSource()));
        params.putString(UtmKeys.UTM_CREATIVE_ID, truncate(entity.getUtmCreativeId()));
        params.putString(UtmKeys.UTM_COUNTRY, truncate(entity.getUtmCountry()));

        // Only the truncated source, medium and campaign reach the campaign_details event.
        AnalyticsReporter.logCampaignDetails(context, source, medium, campaign);
    }

    /**
     * Callback for install status result.
     */
    public interface Callback {
        /**
         * true when the install is reported, now or earlier; false when the call is refused or the
         * server code is not 0, 7 or 8.
         */
        void onResult(boolean success);
    }

    /**
     * Bundle keys for the campaign values, each prefixed with ud_.
     */
    public static class UtmKeys {
        public static final String UTM_SOURCE = "ud_utm_source";
        public static final String CNL = "ud_cnl";
        public static final String UTM_MEDIUM = "ud_utm_medium";
        public static final String UTM_CAMPAIGN = "ud_utm_campaign";
        public static final String UTM_CONTENT = "ud_utm_content";
        public static final String UTM_INFO_SOURCE = "ud_utm_info_source";
        public static final String UTM_CREATIVE_ID = "ud_utm_creative_id";
        public static final String UTM_COUNTRY = "ud_utm_country";
    }

    public static void reportAppsFlyerEvent(Context context, InstallInfo entity) {
        String params = "";
        try {
            // The whole entity is serialised to JSON with Gson and URL-encoded as UTF-8 into one
            // event value; if encoding fails, the event still goes out with the initial value.
            params = URLEncoder.encode(new Gson().toJson(entity), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("callback_event_params", params);
        try {
            // Any error thrown while logging is printed and swallowed, so callers never see it;
            // the application context is passed rather than the given one.
            AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), "user_action_event", eventValues);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
