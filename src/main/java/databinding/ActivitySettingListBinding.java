/*
 * Binds the activity_setting_list layout: a back button, the settings list and the toolbar spacer,
 * found by ID under a ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * either returns a binding with all three fields set or throws, naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView lvSetting;

  @NonNull
  public final Space toolBarSpace;

  private ActivitySettingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back,
      @NonNull RecyclerView lvSetting,
      @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.back = back;
    this.lvSetting = lvSetting;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_setting_list, parent, false);
    // The root is inflated with parent only so it takes its layout params, and it is added here by
    // hand. A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order back, lvSetting, toolBarSpace, and a break leaves id at the one
    // that failed. So if lvSetting is missing, the message names lvSetting even though back was
    // found.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.lvSetting;
      RecyclerView lvSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvSetting == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // ConstraintLayout.
      return new ActivitySettingListBinding((ConstraintLayout) rootView, back, lvSetting, toolBarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
