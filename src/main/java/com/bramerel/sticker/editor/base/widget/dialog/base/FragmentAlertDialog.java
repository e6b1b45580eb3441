/*
 * AppCompatDialog that keeps its FragmentActivity and lets show, dismiss and cancel reach the
 * dialog only while that activity is non-null and not finishing. Any Throwable from those calls is
 * caught and printed, so calls on a closing screen do nothing instead of crashing.
 */
package com.bramerel.sticker.editor.base.widget.dialog.base;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

public class FragmentAlertDialog extends AppCompatDialog {
    /**
     * Protected so subclasses can check whether the activity is still alive before touching the
     * dialog.
     */
    protected FragmentActivity activity;

    public FragmentAlertDialog(FragmentActivity activity) {
        super(activity);

        this.activity = activity;
    }

    public FragmentAlertDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);

        this.activity = activity;
    }

    @Override
    public void cancel() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.cancel();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
