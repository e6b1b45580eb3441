package com.bramerel.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bramerel.handler.deadness_2;
import com.bramerel.handler.handler.shoelace_2;
import com.bramerel.handler.homeochromatic_2;

/**
 * Full-screen hint whose text and button label depend on com.bramerel.handler.shoelace_2.lefty(). It
 * closes only through its button.
 */
public class VpnRunningHintDialogActivity extends Activity {

    private void setupViews() {
        // Both views must exist in whichever layout was set, or setting the listener throws.
        TextView msgView = findViewById(homeochromatic_2.homeochromatic_3.dialog_vpn_running_status_start_msg);
        TextView startBtn = findViewById(homeochromatic_2.homeochromatic_3.dialog_vpn_running_status_start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In either state the button runs its action and then closes the hint.
                shoelace_2.rucus(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });

        // Both branches fill the message format with the app name string as its only argument.
        if (com.bramerel.handler.shoelace_2.lefty()) {
            msgView.setText(String.format(getResources().getString(homeochromatic_2.metathesis_2.dialog_switch_msg_connected),
                    getResources().getString(homeochromatic_2.metathesis_2.app_name_str)));
            startBtn.setText(homeochromatic_2.metathesis_2.dialog_switch_btn_connected);
        } else {
            msgView.setText(String.format(getResources().getString(homeochromatic_2.metathesis_2.dialog_switch_msg_stopped),
                    getResources().getString(homeochromatic_2.metathesis_2.app_name_str)));
            startBtn.setText(homeochromatic_2.metathesis_2.dialog_switch_btn_stopped);
        }
    }

    public static void start(Application application) {
        try {
            Intent openIntent = new Intent(application.getApplicationContext(),
                    VpnRunningHintDialogActivity.class);
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(openIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is added before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // A positive configured layout id overrides the built-in hint layout.
        int themeRes = deadness_2.falkner;
        if (themeRes > 0) {
            setContentView(themeRes);
        } else {
            setContentView(homeochromatic_2.deadness_2.dialog_vpn_running_hint);
        }

        setupViews();
    }

    /**
     * Back is ignored, so the button is the only way out.
     */
    @Override
    public void onBackPressed() {}
}
