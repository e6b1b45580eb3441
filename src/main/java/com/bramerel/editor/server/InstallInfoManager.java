/*
 * Lazily created singleton that sends GET requests through an ApiClient built with fixed timeouts,
 * adding install attribution and device details to every URL as query parameters. request() moves
 * the work onto the HTTP executor, checks connectivity, builds the URL from getInstallInfo() or
 * the cached utm source, appends caller params and one fixed header, then executes the call
 * synchronously on that worker thread. A response goes to ResponseHelper.parse; no network or an
 * IOException goes to deliverError with a negative code. Install info and utm source are loaded
 * from StorageCache and kept in fields after the first load.
 */
package com.bramerel.editor.server;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.bramerel.cache.storage.storage.StorageCache;
import com.bramerel.editor.server.constants.ClientInfo;
import com.bramerel.editor.server.constants.HeaderConstants;
import com.bramerel.editor.task.TaskCallback;
import com.bramerel.editor.util.ExecutorProvider;
import com.bramerel.editor.util.DeviceUtil;
import com.bramerel.networklibrary.common.util.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class InstallInfoManager {
    private static final String KEY_INSTALL_INFO = "file_key_install_info_for_yoadx";

    private static final String KEY_GP_REFERRER_UTM_SOURCE = "file_key_install_gp_referrer_utm_source";

    /**
     * Assigned in the constructor through initClient, so it is set before any request can run.
     */
    private ApiClient client = null;
    /**
     * Memoised referrer utm source; storage is read again while this is null or empty.
     */
    private String cachedUtmSource;
    /**
     * Cached install info; reloaded from storage while it is null or has an empty utm source.
     */
    private AdReportInstallInfoBean installInfo;

    private static InstallInfoManager instance;

    private InstallInfoManager() {
        initClient();
    }

    @NonNull
    public synchronized static InstallInfoManager getInstance() {
        if(instance == null) {
            instance = new InstallInfoManager();
        }
        return instance;
    }

    /**
     * Builds a ServerResponse that holds only an error code, with data and message left null and
     * dataSet false, and routes it through ResponseHelper.dispatch just like a parsed reply.
     */
    private <TResult> void deliverError(@NonNull Context context, String url, @NonNull TaskCallback<TResult> callback, int errorCode) {
        ServerResponse<TResult> result = new ServerResponse<>();
        result.setErrorCode(errorCode);
        ResponseHelper.dispatch(context, url, result, callback);
    }

    private void initClient() {
        // Connect timeout is 8000, below the NetworkConfig default of 10000; read and write keep
        // 30000, and no extra interceptor is set.
        final long CONNECT_TIMEOUT = 8000;

        NetworkConfig config = new NetworkConfig();
        config.connectTimeout = CONNECT_TIMEOUT;
        config.readTimeout = 30000;
        config.writeTimeout = 30000;
        config.extraConfig = null;

        client = new ApiClient(config);
    }

    public <TResult> void request(@NonNull Context context, @NonNull final String url, @NonNull final Map<String, String> params,
                                  final Class responseClass, @NonNull final TaskCallback<TResult> callback) {
        // Only the application context is captured, so the background task does not hold a
        // short-lived context such as an Activity.
        final Context appContext = context.getApplicationContext();

        ExecutorProvider.getHttpExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Code -17 means no network; in that case the URL is never built.
                if(!NetworkUtils.isNetworkAvailable(appContext)) {
                    deliverError(appContext, url, callback, -17);
                    return;
                }

                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                Map<String, String> extraHeaders = new HashMap<>();
                AdReportInstallInfoBean installInfo = getInstallInfo();

                // cnl is sent only together with a stored install utm source; otherwise only the
                // referrer utm source from getCachedUtmSource() is sent, which may be empty.
                if(!TextUtils.isEmpty(installInfo.getUtmSource())) {
                    urlBuilder.addQueryParameter("cnl", installInfo.getCnl());
                    urlBuilder.addQueryParameter("utm_source", installInfo.getUtmSource());
                } else {
                    urlBuilder.addQueryParameter("utm_source", getCachedUtmSource());
                }
                urlBuilder.addQueryParameter("mcc", DeviceUtil.getMcc(appContext));
                urlBuilder.addQueryParameter("mnc", DeviceUtil.getMnc(appContext));
                urlBuilder.addQueryParameter("lang", DeviceUtil.getLanguage(appContext));
                urlBuilder.addQueryParameter("cv", ClientInfo.VERSION); // Client version
                urlBuilder.addQueryParameter("pkg", AppUtils.getAppPackageName());

                // Caller params come after the fixed ones, and addQueryParameter appends rather
                // than replaces, so a duplicate key such as utm_source is sent twice.
                for(Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                /* Header */
                extraHeaders.put(HeaderConstants.KEY, HeaderConstants.VALUE);

                // The call is executed synchronously below, which blocks only the HTTP executor
                // thread this runs on.
                Call request = client.get(urlBuilder.build().toString(), extraHeaders);

                try {
                    Response response = request.execute();
                    ResponseHelper.parse(appContext, url, response, responseClass, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Code -11 means a transport failure; the exception itself is only printed.
                    deliverError(appContext, url, callback, -11);
                }
            }
        });
    }

    /**
     * Returns the field unless it is null or empty; an empty stored value therefore means storage
     * is read on every call.
     */
    public String getCachedUtmSource() {
        if(!TextUtils.isEmpty(cachedUtmSource)) {
            return cachedUtmSource;
        }
        cachedUtmSource = StorageCache.getString(KEY_GP_REFERRER_UTM_SOURCE, "");
        return cachedUtmSource;
    }

    @NonNull
    public AdReportInstallInfoBean getInstallInfo() {
        // Storage is read again while the cached bean has no utm source, so info saved later is
        // picked up on a later call.
        if(installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            String gsonStr = StorageCache.getString(KEY_INSTALL_INFO, "");
            if (!TextUtils.isEmpty(gsonStr)) {
                installInfo = new Gson().fromJson(gsonStr, AdReportInstallInfoBean.class);
            }
        }
        // Never returns null: when nothing usable is stored, an empty bean is cached and returned.
        if(installInfo == null) {
            installInfo = new AdReportInstallInfoBean();
        }

        return installInfo;
    }
}
