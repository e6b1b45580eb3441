/*
 * Gives typed access to the dev_go_premium layout: two text views and an animation view found by
 * id, plus the ConstraintLayout root exposed a second time as the layout field. Inflation ends in
 * bind, which checks each lookup in turn and reports the first missing id by name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.LightingAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DevGoPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFreeTry;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LightingAnimationView proCardAnim;

  @NonNull
  public final TextView tvGoPremium;

  private DevGoPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFreeTry,
      @NonNull ConstraintLayout layout, @NonNull LightingAnimationView proCardAnim,
      @NonNull TextView tvGoPremium) {
    this.rootView = rootView;
    this.btnFreeTry = btnFreeTry;
    this.layout = layout;
    this.proCardAnim = proCardAnim;
    this.tvGoPremium = tvGoPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dev_go_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevGoPremiumBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnFreeTry;
      TextView btnFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTry == null) {
        break missingId;
      }

      // The layout field is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById does not match the root; no id is set and no null check is needed at
      // this step.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.proCardAnim;
      LightingAnimationView proCardAnim = ViewBindings.findChildViewById(rootView, id);
      if (proCardAnim == null) {
        break missingId;
      }

      id = R.id.tvGoPremium;
      TextView tvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPremium == null) {
        break missingId;
      }

      // layout and rootView are the same object here, so binding.layout and getRoot() return one
      // view.
      return new DevGoPremiumBinding((ConstraintLayout) rootView, btnFreeTry, layout, proCardAnim,
          tvGoPremium);
    }
    // Reached only after a break, with id naming the first absent view, for example id/proCardAnim
    // when btnFreeTry was found but proCardAnim was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
