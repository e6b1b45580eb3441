/*
 * Drives the first-open install report on a background HandlerThread: it first obtains install
 * attribution, then sends it through InstallReporter until the server accepts it. While no install
 * info is cached, each pass asks the server for AppsFlyer install data and counts the attempt in
 * persistent storage; after 30 attempts it uses install info that InstallManager parses locally
 * instead. Every pass waits for a network connection, and failures re-run the check after a delay
 * or at once. The static started flag lets only one task run until finish clears it.
 */
package com.bramerel.base.report;

import android.os.Handler;
import android.os.HandlerThread;

import com.blankj.utilcode.util.NetworkUtils;
import com.bramerel.base.installl.InstallManager;
import com.bramerel.base.installl.bean.AFInstallInfoRequest;
import com.bramerel.base.installl.bean.InstallParamsRequest;
import com.bramerel.cache.storage.StorageKeys;
import com.bramerel.cache.storage.StorageManager;
import com.bramerel.networklibrary.http.librequest.HttpRequester;
import com.bramerel.networklibrary.http.librequest.HttpResult;
import com.bramerel.networklibrary.initializer.config.NetworkConfig;

import model.AfInstallInfoResponse;
import com.bramerel.base.installl.InstallModels.InstallInfo;

public class InstallInfoTask {
    private static final String REQUEST_COUNT_KEY = "sp_key_home_request_info_count";
    /**
     * Attempt cap that holds across launches, because the count is stored under REQUEST_COUNT_KEY.
     */
    private static final int MAX_REQUEST_COUNT = 30;

    /**
     * Built when the task is created, from the base URL configured at that moment.
     */
    private final String url = NetworkConfig.INSTANCE.getBaseUrl() + "/prod/api/first_open/af_install_info";
    private static final String TAG = "CommonTask";
    private final HandlerThread thread;
    private final Handler handler;
    /**
     * Milliseconds before the first pass and between passes while offline or while no install info
     * can be parsed.
     */
    private final int retryDelay = 5000;
    /**
     * Set just before each attribution request so onAfResponse can measure how long it took.
     */
    private long requestStartTime = 0L;
    private static volatile boolean started = false;

    public InstallInfoTask() {
        this.thread = new HandlerThread("common-task");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            /*如果此时网络不可用，则一直循环检测可用的情况*/
            boolean netAvaiable = NetworkUtils.isConnected();
            if (!netAvaiable) {
                // Offline passes only reschedule, so no attempt is counted without a network.
                handler.postDelayed(this, retryDelay);
                return;
            }
            InstallInfo cacheInstall = StorageManager.getObject("file_key_install_info", null, InstallInfo.class);
            /*如果缓存中没有，直接发送请求提交*/
            if (cacheInstall == null) {
                int requestHomeeCount = StorageManager.getInt(REQUEST_COUNT_KEY, 0);
                // Once 30 requests have been made the server is no longer asked; locally parsed
                // info is sent instead, with a 5 s retry while it is null.
                if (requestHomeeCount >= MAX_REQUEST_COUNT) {
                    InstallManager.parseLocalInstallInfo();
                    InstallInfo afInstallInfo = InstallManager.getParsedInstallInfo();
                    if (afInstallInfo != null) {
                        sendInstall(afInstallInfo);
                    } else {
                        handler.postDelayed(this, retryDelay);
                    }
                } else {
                    sendAfInstallInfo();
                }
                return;
            }

            // Reached only when install info is cached.
            boolean status = StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
            /*尚未上报成功时，需要重新发送请求*/
            if (!status) {
                sendInstall(cacheInstall);
            } else {
                finish();
            }
        }
    };

    private void sendInstall(InstallInfo install) {
        InstallParamsRequest params = new InstallParamsRequest();
        params.mGpReferrer = install.getGpReferrer();
        params.mInfoSource = install.getInfoSource();
        params.mCpiCost = install.getCpiCost();
        params.mAdjustReferrer = install.getAdjustReferrer();
        params.mAfReferrer = install.getAfReferrer();
        params.setCnl(install.getCnl());
        params.setPCnl(install.getPCnl());
        params.setUtmSource(install.getUtmSource());
        /*直接使用原始的字段*/
        params.setUtmCampaign(install.getUtmCampaign());
        params.setUtmCampaignName(install.getUtmCampaignName());
        params.setUtmMedium(install.getUtmMedium());
        params.setUtmMediumName(install.getUtmMediumName());
        params.setUtmContent(install.getUtmContent());
        params.setUtmCountry(install.getUtmCountry());
        params.setUtmCreativeId(install.getUtmCreativeId());
        params.setUtmCreativeName(install.getUtmCreativeName());
        params.setFbInstallReferrer(install.getFbInstallReferrer());

        InstallReporter.sendInstallParams(params, new InstallReporter.Callback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    finish();
                } else {
                    // Immediate retry on this task's thread; the next pass checks the network and
                    // the cache again before sending.
                    handler.post(checkTask);
                }
            }
        });
    }

    private void sendAfInstallInfo() {
        String referrerInfo = InstallManager.getReferrerInfo();
        String afUID = InstallManager.getAppsFlyerId();

        AFInstallInfoRequest request = new AFInstallInfoRequest();
        request.setReferrerInfo(referrerInfo);
        request.setAfUID(afUID);

        int requestHomeCount = StorageManager.getInt(REQUEST_COUNT_KEY, 0);
        // At the cap no request is made; the re-posted check then takes the local-parse branch.
        if (requestHomeCount >= MAX_REQUEST_COUNT) {
            handler.post(checkTask);
            return;
        }

        // The count is stored before the request goes out, so every attempt counts, including ones
        // that fail or never answer; with 29 stored, this attempt stores 30 and the next pass uses
        // local parsing.
        requestHomeCount++;
        StorageManager.put(REQUEST_COUNT_KEY, requestHomeCount);

        requestStartTime = System.currentTimeMillis();
        // The response is handled in onAfResponse.
        HttpRequester.getInstance()
                .postEncrypted(url, request, AfInstallInfoResponse.class, response -> onAfResponse(response));
    }

    public static void start() {
        InstallInfo cacheInstall = StorageManager.getObject("file_key_install_info", null, InstallInfo.class);
        int requestHomeeCount = StorageManager.getInt(REQUEST_COUNT_KEY, 0);
        // When nothing is cached and requests are used up, local parsing runs at once.
        if (cacheInstall == null && requestHomeeCount >= MAX_REQUEST_COUNT) {
            InstallManager.parseLocalInstallInfo();
        }

        boolean status = StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
        /*对于用户数据已经上传的情况，直接直接跳出，不浪费资源*/
        if (cacheInstall != null && status) return;
        // A second start returns here until finish calls resetStarted.
        if (started) return;
        started = true;
        // The first check runs 5 s after start.
        new InstallInfoTask().scheduleCheck();
    }

    private void onAfResponse(HttpResult publicErrorResp) {
        // Success needs both a success result and non-null data.
        if (publicErrorResp.isSuccess() && publicErrorResp.getData() != null) {
            InstallManager.parseAfInstallInfo(((AfInstallInfoResponse) publicErrorResp.getData()).getInstallData());

            InstallInfo afInstallInfo = InstallManager.getParsedInstallInfo();
            if (afInstallInfo != null) {
                sendInstall(afInstallInfo);
            } else {
                handler.postDelayed(checkTask, retryDelay);
            }
        } else {
            // Elapsed whole seconds, truncated: a failure after 1.8 s gives 1, so the next pass
            // waits 3 s; after 5.2 s it gives 5 and runs at once; 3.9 s gives 3, which still
            // waits.
            long duration = (System.currentTimeMillis() - requestStartTime) / 1000L;

            if (duration > 3) {
                handler.post(checkTask);
            } else {
                handler.postDelayed(checkTask, 3 * 1000L);
            }
        }
    }

    private void scheduleCheck() {
        handler.postDelayed(checkTask, retryDelay);
    }

    private void finish() {
        // Drops pending checks, quits the looper and clears started so a later start can create a
        // fresh task.
        handler.removeCallbacks(checkTask);
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        resetStarted();
    }

    public static void resetStarted() {
        started = false;
    }
}
