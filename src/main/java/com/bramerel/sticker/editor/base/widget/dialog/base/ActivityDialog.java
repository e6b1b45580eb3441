/*
 * AlertDialog tied to an Activity; show, dismiss and cancel run only while that activity is
 * non-null and not finishing, and any exception they throw is printed rather than passed on. The
 * one-argument constructor takes its theme from the activity's alertDialogTheme attribute.
 */
package com.bramerel.sticker.editor.base.widget.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

public class ActivityDialog extends AlertDialog {
  /**
   * Resolves references fully and returns the final resource id; it stays 0 when the theme does
   * not define the attribute.
   */
  static int resolveThemeId(Context context) {
    TypedValue it = new TypedValue();
    context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, it, true);

    return it.resourceId;
  }

  protected Activity activity;

  public ActivityDialog(Activity activity, int theme) {
    super(activity, theme);
    this.activity = activity;
  }

  public ActivityDialog(Activity activity) {
      super(activity, resolveThemeId(activity));
      this.activity=activity;
  }

  @Override
  public void cancel() {
      // Calls made while the activity is finishing are dropped silently, so a caller cannot tell
      // whether the dialog actually opened or closed.
      try {
          Activity current = this.activity;
          if ((current == null || !current.isFinishing()) && this.activity != null) {
              super.cancel();
          }
      } catch (Exception exception) {
          exception.printStackTrace();
      }
  }

  @Override
  public void dismiss() {
      try {
          Activity current = this.activity;
          if ((current == null || !current.isFinishing()) && this.activity != null) {
              super.dismiss();
          }
      } catch (Exception exception) {
          exception.printStackTrace();
      }
  }

  @Override
  public void show() {
      try {
          Activity current = this.activity;
          if ((current == null || !current.isFinishing()) && this.activity != null) {
              super.show();
          }
      } catch (Exception exception) {
          exception.printStackTrace();
      }
  }
}
