/*
 * Gives typed access to seven views of the layout_gender_selector layout, whose root is a
 * MotionLayout, so getRoot exposes that type. inflate builds the hierarchy, may add it to a
 * parent, and passes the root to bind. bind resolves each id in a fixed order through a labeled
 * block and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGenderSelectorBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageFilterView done;

  @NonNull
  public final ImageFilterView emptyIcon;

  @NonNull
  public final ImageFilterView female;

  @NonNull
  public final ImageFilterView male;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final PhotoEditTextView value;

  /**
   * done, emptyIcon, female and male are all ImageFilterView. The positional call in bind must
   * keep their order, or views land in the wrong fields without a compile error.
   */
  private LayoutGenderSelectorBinding(@NonNull MotionLayout rootView, @NonNull View clickView,
      @NonNull ImageFilterView done, @NonNull ImageFilterView emptyIcon,
      @NonNull ImageFilterView female, @NonNull ImageFilterView male, @NonNull LinearLayout menu,
      @NonNull PhotoEditTextView value) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.done = done;
    this.emptyIcon = emptyIcon;
    this.female = female;
    this.male = male;
    this.menu = menu;
    this.value = value;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_gender_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderSelectorBinding bind(@NonNull View rootView) {
    int id;
    // For example, with male absent, the break leaves id at R.id.male, menu and value are never
    // looked up, and the throw below reports male's resource name.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.done;
      ImageFilterView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageFilterView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.female;
      ImageFilterView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      ImageFilterView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.value;
      PhotoEditTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The MotionLayout cast runs only after all seven lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new LayoutGenderSelectorBinding((MotionLayout) rootView, clickView, done, emptyIcon,
          female, male, menu, value);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not known to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
