/*
 * Runs a repeating timer on a Handler. start clears any earlier run, stores the listener, the ad
 * and the timing values, and schedules tickRunnable after one interval. Each tick adds the
 * interval to elapsedMillis and reports the new total through onTick, until elapsedMillis reaches
 * totalMillis; then onFinish fires once. setRunning(false) makes the next tick return without
 * reposting, which ends the chain; reset removes any pending tick and clears the stored values.
 */
package com.bramerel.editor.helper;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.bramerel.editor.util.LogUtil;

import nevis.AdInfo;

public class AdTimer {

    private int elapsedMillis = 0;
    /**
     * A Handler made with the no-argument constructor is bound to the Looper of the thread that
     * creates AdTimer, so every tick and listener call runs on that thread.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * 运行过程中可控制不运行
     */
    private boolean running = false;

    private int totalMillis;
    private int intervalMillis;
    private Listener listener;
    private AdInfo adInfo;

    public AdTimer(Context context) {
        this.context = context;
    }

    public void start(int totalMillis, int intervalMillis, Listener listener, AdInfo adInfo) {

        reset();
        running = true;

        // elapsedMillis starts at one interval, and the first tick adds another. With total 3000
        // and interval 1000, the ticks report 2000 and then 3000; the next tick finds 3000 < 3000
        // false and calls onFinish.
        elapsedMillis = intervalMillis;
        this.listener = listener;
        this.adInfo = adInfo;
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        LogUtil.debug("adtimer", "startTimer");
        handler.postDelayed(tickRunnable, intervalMillis);
    }

    public void reset() {
        LogUtil.debug("adtimer", "resetTimer");
        handler.removeCallbacks(tickRunnable);
        elapsedMillis = 0;
        intervalMillis = 0;
        totalMillis = 0;
        adInfo = null;
        listener = null;
    }


    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            LogUtil.debug("adtimer", "canRunning==" + running + ";;mCurrentTimeCount==" + elapsedMillis + ";;mUpdateTimerDuration==" + intervalMillis);
            // Once a tick sees running as false, nothing is reposted. A later setRunning(true)
            // alone does not resume the timer; start must be called again.
            if (!running) {
                return;
            }
            if (elapsedMillis < totalMillis) {
                elapsedMillis = elapsedMillis + intervalMillis;
                if (listener != null)
                    listener.onTick(context, elapsedMillis, adInfo, AdTimer.this);
                handler.postDelayed(this, intervalMillis);
            } else {
                if (listener != null)
                    listener.onFinish(context, adInfo);
            }
        }
    };

    public void setRunning(boolean running) {
       this.running = running;
    }

    public interface Listener {


        void onTick(@NonNull Context context, int tickDurationMillis,
                    AdInfo adInfo,
                    AdTimer adTimer);

        void onFinish(@NonNull Context context,
                      AdInfo adInfo);
    }
}
