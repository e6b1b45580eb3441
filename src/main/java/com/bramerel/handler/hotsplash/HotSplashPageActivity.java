/*
 * Shows a full-screen splash when the app returns to the foreground, cycles loading messages and
 * closes itself after a fixed delay. onCreate picks the layout and text style from HotSplashStyle.
 * scheduleFinish then posts the close task and starts the message cycle on the same Handler. When
 * the delay ends, the intent extra set by start decides whether VpnRunningHintDialogActivity opens
 * or InterstitialAdLoader.prep is called. onDestroy drops every pending task on that Handler.
 */
package com.bramerel.handler.hotsplash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.handler.R;
import com.bramerel.handler.handler.InterstitialAdLoader;

public class HotSplashPageActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 4000L;

    /**
     * Carries both the finish task and the message steps, so one removeCallbacksAndMessages(null)
     * cancels them all.
     */
    private final Handler finishHandler = new Handler();

    private TextSwitcher loadingSwitcher;
    private int messageIndex = 0;
    private String[] messages;

    /**
     * Finish runs 4000 ms after onCreate, however many messages remain.
     */
    private void scheduleFinish(boolean showRunningDialog) {
        finishHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overridePendingTransition(0, 0);
                if (showRunningDialog) {
                    VpnRunningHintDialogActivity.start(getApplication());
                } else {
                    InterstitialAdLoader.prep(HotSplashPageActivity.this, "ad_scenes_hot_splash", null);
                }
                finish();
            }
        }, SPLASH_DELAY_MS);
        showMessage();
    }

    public static void start(Application application, boolean showRunningDialog) {
        try {
            Intent openIntent = new Intent(application.getApplicationContext(),
                    HotSplashPageActivity.class);
            openIntent.putExtra(SplashState.EXTRA_SHOW_RUNNING_DIALOG, showRunningDialog);
            // Needed because the activity is started from an Application context rather than an
            // activity; any failure is printed and swallowed.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(openIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessage() {
        try {
            // The switcher is absent when the chosen layout lacks tv_sw_loading_info; then no
            // messages cycle, but the finish still fires.
            if (loadingSwitcher == null)
                return;
            loadingSwitcher.setText(messages[messageIndex]);
            scheduleNextMessage();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void scheduleNextMessage() {
        try {
            // Each step waits 1500 ms. With the two default messages, index 0 shows at 0 ms and
            // index 1 at 1500 ms. At 3000 ms the index reaches 2, equal to the length, so the
            // cycle stops before the 4000 ms finish.
            finishHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageIndex++;
                    if (messages == null) {
                        return;
                    }
                    if (messageIndex >= messages.length) {
                        return;
                    }
                    showMessage();
                }
            }, 1500L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int themeRes = HotSplashStyle.layoutRes;
        // A positive HotSplashStyle.layoutRes replaces the default layout; 0 or less keeps
        // activity_splash.
        if (themeRes > 0) {
            setContentView(themeRes);
        } else {
            setContentView(R.layout.activity_splash);
        }

        loadingSwitcher = findViewById(R.id.tv_sw_loading_info);
        if (loadingSwitcher != null) {
            String[] configured = HotSplashStyle.loadingMessages;
            if (configured == null || configured.length == 0) {
                configured = new String[]{"Detecting server signal", "Detecting server speed"};
            }
            messages = configured;

            // Set before scheduleFinish runs below, since setText needs the views this factory
            // makes.
            loadingSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView = new TextView(getApplicationContext());
                    // Text size falls back to 20 dp, and the color to the TextView default, when
                    // the style values are 0 or less.
                    if (HotSplashStyle.textSizeDp > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                                HotSplashStyle.textSizeDp);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                    }
                    if (HotSplashStyle.textColorRes > 0) {
                        textView.setTextColor(getResources().getColor(HotSplashStyle.textColorRes));
                    }
                    textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return textView;
                }
            });
        }

        // A missing extra means false, so the finish step preps an interstitial instead of opening
        // the hint.
        scheduleFinish(getIntent().getBooleanExtra(SplashState.EXTRA_SHOW_RUNNING_DIALOG, false));
    }

    @Override
    protected void onDestroy() {
        // Removes the finish and message tasks so none runs on a destroyed activity.
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored, so the splash only closes through its timed finish.
     */
    @Override
    public void onBackPressed() {}
}
