/*
 * Keeps trying, on its own background thread, to send the cached install info to the server until
 * the install is recorded as reported. startIfNeeded starts a checker only when none is running,
 * guarded by the static running flag; the check task polls local storage every 500 ms until
 * install info is cached, then hands it to InstallReporter. A failed send queues the check again
 * at once, while success, or finding the reported flag set, stops the looper and clears running.
 */
package com.bramerel.base.report;

import android.os.Handler;
import android.os.HandlerThread;

import com.bramerel.base.installl.bean.InstallParamsRequest;
import com.bramerel.cache.storage.StorageKeys;
import com.bramerel.cache.storage.StorageManager;

import com.bramerel.base.installl.InstallModels.InstallInfo;

/**
 * 在后台线程轮询本地缓存的 install 信息，并上报直到服务端确认成功
 */
public class FirstOpenChecker {
    private static final String TAG = "FirstOpenTask";

    private final HandlerThread thread;
    private final Handler handler;
    /**
     * Static so it guards across instances; set by startIfNeeded and cleared only through
     * resetRunning.
     */
    private static volatile boolean running = false;

    public FirstOpenChecker() {
        // Each checker owns a new HandlerThread; once stop quits it, this instance cannot run
        // checks again.
        this.thread = new HandlerThread("first-open-check");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static void startIfNeeded() {
        boolean status = StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
        new StringBuilder().append("status: ").append(status);
        // Nothing starts when the install is already reported or another checker is running.
        if (!status && !running) {
            running = true;
            new FirstOpenChecker().start();
        }
    }

    public static void resetRunning() {
        running = false;
    }

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Checked first on each pass, so a report made elsewhere through InstallReporter,
            // which sets this flag, also ends the loop.
            boolean status = StorageManager.getBoolean(StorageKeys.INSTALL_REPORTED, false);
            if (status) {
                stop();
                resetRunning();
                return;
            }

            InstallInfo install = StorageManager.getObject("file_key_install_info", null, InstallInfo.class);
            if (install != null) {
                sendInstall(install);
                // Returns without rescheduling; the send callback decides whether the loop goes
                // on.
                return;
            }

            // No cached install info yet, so look again in 500 ms.
            handler.postDelayed(this, 500);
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
                new StringBuilder().append("result: ").append(success);
                if (success) {
                    stop();
                    resetRunning();
                } else {
                    // The retry is posted to this checker's thread with no delay; while another
                    // send is in flight InstallReporter answers false at once, so this repeats
                    // until that send finishes.
                    handler.post(checkTask);
                }
            }
        });
    }

    public void start() {
        handler.post(checkTask);
    }

    public void stop() {
        // All pending messages are dropped first, then the looper quits and the thread ends.
        handler.removeCallbacks(checkTask);
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
