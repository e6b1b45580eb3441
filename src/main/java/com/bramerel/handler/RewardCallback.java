/*
 * Gets a rewarded-ad outcome, the last show-start and reward times, and the activity.
 */
package com.bramerel.handler;

import android.app.Activity;

public interface RewardCallback {
    void onResult(boolean isSuccess, long lastAttemptTime, long lastSuccessTime, Activity activity);
}
