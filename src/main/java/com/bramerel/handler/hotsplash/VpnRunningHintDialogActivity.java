/*
 * Shown by HotSplashPageActivity when its intent asks for the running dialog. It fills a message
 * and a button from string resources, picking the connected or stopped pair by the active
 * network's transport. The layout comes from HotSplashStyle.hintLayoutRes when that is positive,
 * else from dialog_vpn_running_hint, and setupViews must run after setContentView. Pressing the
 * button asks InterstitialAdLoader to show an interstitial and then finishes.
 */
package com.bramerel.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bramerel.handler.R;
import com.bramerel.handler.handler.InterstitialAdLoader;

/**
 * Full-screen hint whose text and button label depend on isVpnActive(). It
 * closes only through its button.
 */
public class VpnRunningHintDialogActivity extends Activity {

    private void setupViews() {
        // Any custom hint layout must contain both ids, or these lookups return null and
        // setupViews throws.
        TextView msgView = findViewById(R.id.dialog_vpn_running_status_start_msg);
        TextView startBtn = findViewById(R.id.dialog_vpn_running_status_start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdLoader.showInterstitial(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });

        if (isVpnActive()) {
            // The app name string fills the format placeholder of the chosen message.
            msgView.setText(String.format(getResources().getString(R.string.dialog_switch_msg_connected),
                    getResources().getString(R.string.app_name_str)));
            startBtn.setText(R.string.dialog_switch_btn_connected);
        } else {
            msgView.setText(String.format(getResources().getString(R.string.dialog_switch_msg_stopped),
                    getResources().getString(R.string.app_name_str)));
            startBtn.setText(R.string.dialog_switch_btn_stopped);
        }
    }

    public static void start(Application application) {
        try {
            Intent openIntent = new Intent(application.getApplicationContext(),
                    VpnRunningHintDialogActivity.class);
            // Required when starting from an Application context; failures are printed and
            // swallowed.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(openIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        int themeRes = HotSplashStyle.hintLayoutRes;
        if (themeRes > 0) {
            setContentView(themeRes);
        } else {
            setContentView(R.layout.dialog_vpn_running_hint);
        }

        setupViews();
    }

    @Override
    public void onBackPressed() {}

    /**
     * True when the active network runs over a VPN.
     */
    private boolean isVpnActive() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        // A missing service, active network or capabilities object yields false rather than an
        // exception.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
