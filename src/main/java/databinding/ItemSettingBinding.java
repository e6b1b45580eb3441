/*
 * Wraps a settings-row view tree and exposes its children as typed fields. inflate builds the tree
 * from the layout and hands it to bind, which finds each child by ID and passes them to the
 * private constructor. Callers then read the fields or getRoot. The fields never change after
 * construction, and a missing child or a root of another type makes bind throw instead of
 * returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;

/**
 * Binds R.layout.item_setting, one row of the settings list: its icon, title, hint, switch and
 * end arrow. The root is the itemView container.
 */
public final class ItemSettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: the constructor sets it to the same ConstraintLayout as rootView, so both
   * references reach one view.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final ImageView endView;

  /**
   * ivSetting and endView share ImageView, and tvTitle and tvHint share TextView, so swapping
   * either pair in a call still compiles and binds the wrong views.
   */
  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetting,
      @NonNull TextView tvTitle, @NonNull TextView tvHint, @NonNull Switch switchBtn,
      @NonNull ImageView endView) {
    this.rootView = rootView;
    this.itemView = rootView;
    this.ivSetting = ivSetting;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.switchBtn = switchBtn;
    this.endView = endView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params; with attachToParent true and a
    // null parent, addView fails.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view; only the
    // first absent view is reported.
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }
      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }
      id = R.id.endView;
      ImageView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSettingBinding((ConstraintLayout) rootView, ivSetting, tvTitle, tvHint,
          switchBtn, endView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
