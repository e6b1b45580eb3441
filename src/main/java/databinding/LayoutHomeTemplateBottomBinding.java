/*
 * Binds layout_home_template_bottom, a ConstraintLayout root with one required LinearLayout,
 * btnTry. inflate builds the tree and passes its root to bind, which looks up btnTry and throws if
 * it is absent. A built instance therefore always holds a non-null btnTry.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_home_template_bottom.
 */
public final class LayoutHomeTemplateBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnTry;

  private LayoutHomeTemplateBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnTry) {
    this.rootView = rootView;
    this.btnTry = btnTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTemplateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTemplateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the ConstraintLayout root rather than the parent. A
    // given parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_home_template_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTemplateBottomBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block, so the failure is handled inline.
    int id = R.id.btnTry;
    LinearLayout btnTry = ViewBindings.findChildViewById(rootView, id);
    if (btnTry == null) {
      // The message carries the full resource name, in package:type/entry form ending in
      // id/btnTry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutHomeTemplateBottomBinding((ConstraintLayout) rootView, btnTry);
  }
}
