/*
 * Full-screen dialog that inflates a layout chosen by a subclass and, each time it is shown, plays
 * an entrance effect on a target view. Subclasses provide the layout, the target and initViews;
 * onCreate sets the content, requires a non-null target, calls initViews and installs the show
 * listener, in that order. The effect type and duration are set through chained setters and read
 * only when the show listener fires, so changes after a show apply to the next one. hide()
 * notifies an optional listener after hiding.
 */
package com.bramerel.sticker.editor.base.widget.dialog.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.bramerel.sticker.editor.base.utils.Utilities;
import com.bramerel.sticker.editor.base.widget.dialog.EffectsType;
import com.bramerel.sticker.editor.base.widget.dialog.effects.EffectAnimator;

import java.util.Objects;

import callback.OnHideListener;
import res.R;

public abstract class EffectDialog extends FragmentAlertDialog {

    /**
     * Null means no effect is played on show.
     */
    private EffectsType effectsType = null;
    /**
     * -1 keeps the animator's own duration; any other value is passed as its absolute value, so
     * -300 becomes 300.
     */
    private int duration = 700;
    private OnHideListener hideListener;

    public abstract int getLayoutRes();
    public abstract View getTargetView();
    public abstract void initViews();

    public EffectDialog(FragmentActivity activity) {
        super(activity, R.style.dialog_untran);
    }

    public EffectDialog(FragmentActivity activity, int themeResId) {
    super(activity, themeResId);

  }

  private void applyEffect(EffectsType type) {
      if (this.getTargetView() == null) {
          return;
      }
      EffectAnimator animator = type.getAnimator();
      if (duration != -1) {
          animator.setDuration(Math.abs(duration));
      }
      animator.animate(getTargetView(), hideListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      WindowManager.LayoutParams lp = this.getWindow().getAttributes();
      // -1 is MATCH_PARENT for both dimensions, making the window fill the screen.
      lp.height = -1;
      lp.width = -1;
      this.getWindow().setAttributes(lp);
      // A layout id of 0 skips content, view setup and the show listener, so no effect ever runs.
      if (!(getLayoutRes() == 0)) {
          this.setContentView(getLayoutRes());
          Objects.requireNonNull(this.getTargetView());
          this.initViews();
          this.setupShowListener();
      }
  }

  private void setupShowListener() {
      this.setOnShowListener(new DialogInterface.OnShowListener() {
          @Override
          public final void onShow(DialogInterface it) {
              if (effectsType == null) {
                  return;
              }
              // Skips the animation if the activity has died between the show request and this
              // callback.
              if (!Utilities.isActivityDead(activity)) {
                  EffectDialog.this.applyEffect(effectsType);
              }
          }
      });
  }

  public EffectDialog setEffectsType(EffectsType effectsType) {
      this.effectsType = effectsType;
      return this;
  }

  public void setHideListener(OnHideListener listener) {
      this.hideListener = listener;
  }

  /**
   * The listener fires after the dialog has hidden.
   */
  @Override
  public void hide() {
      super.hide();
      OnHideListener listener = this.hideListener;
      if (listener != null) {
          listener.onHide();
      }
  }

  public EffectDialog setDuration(int duration) {
      this.duration = duration;
      return this;
  }
}
