/*
 * Reads the Google Play install referrer off the calling thread and hands the result to a
 * registered callback on the main thread. fetchReferrer queues the blocking client call on a
 * single-thread executor, and dispatchResult posts the details to a main-looper Handler, or posts
 * null when the remote call fails. The callback is read only when the posted task runs, so it can
 * be set before or after fetching, but a result that arrives while it is null is dropped.
 */
package com.bramerel.base.installl.handler;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InstallReferrerHandler {

    private Context context;
    private Handler mainHandler = null;
    private ReferrerCallback callback = null;

    ExecutorService executor;

    public InstallReferrerHandler(Context context) {
        // An executor with at most one thread runs repeated fetches one at a time, in the order
        // they were submitted, and lets its thread end when no fetch is queued.
        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        this.context = context;
    }

    /**
     * Runs on the executor thread; the main-looper Handler is created on first use and reused for
     * later results.
     */
    private void dispatchResult(ReferrerDetails details) {
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }
        final ReferrerDetails result = details;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onReferrer(result);
                }
            }
        });
    }

    /**
     * 获取installReferrer，内部异步线程执行，需要注意线程切换
     */
    public void fetchReferrer(final InstallReferrerClient client) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Only RemoteException is caught; any other exception stays inside the Future that
                // submit returns, which is discarded, so no callback is posted for it.
                try {
                    ReferrerDetails response = client.getInstallReferrer();
                    dispatchResult(response);
                } catch (RemoteException e) {
                    dispatchResult(null);
                }
            }
        });
    }

    /**
     * callback 会在主线程回调
     */
    public void setCallback(ReferrerCallback callback) {
        this.callback = callback;
    }

    public interface ReferrerCallback {
        void onReferrer(ReferrerDetails details);
    }
}
