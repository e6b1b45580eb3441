/*
 * Binds the skin-selector layout, R.layout.layout_skin_selector, whose root is a MotionLayout
 * rather than a ConstraintLayout. inflate builds the tree and passes the root to bind. bind looks
 * up eight required children in order and constructs the binding only when all of them are found.
 * A missing child stops bind with a NullPointerException naming that child's id.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SkinSelectorBinding implements ViewBinding {

  /**
   * Typed as MotionLayout, so getRoot returns that type directly. bind's cast throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView blackSkin;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageFilterView done;

  @NonNull
  public final ImageFilterView emptyIcon;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final PhotoEditTextView value;

  @NonNull
  public final ImageFilterView whiteSkin;

  @NonNull
  public final ImageFilterView yellowSkin;

  private SkinSelectorBinding(@NonNull MotionLayout rootView, @NonNull ImageFilterView blackSkin,
      @NonNull View clickView, @NonNull ImageFilterView done, @NonNull ImageFilterView emptyIcon,
      @NonNull LinearLayout menu, @NonNull PhotoEditTextView value,
      @NonNull ImageFilterView whiteSkin, @NonNull ImageFilterView yellowSkin) {
    this.rootView = rootView;
    this.blackSkin = blackSkin;
    this.clickView = clickView;
    this.done = done;
    this.emptyIcon = emptyIcon;
    this.menu = menu;
    this.value = value;
    this.whiteSkin = whiteSkin;
    this.yellowSkin = yellowSkin;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root comes back for bind to search. The
    // parent only affects layout parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_skin_selector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinSelectorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // Before each lookup, id is updated so that a break reports the view that was absent. With
      // several views missing, the earliest in this order is named.
      id = R.id.blackSkin;
      ImageFilterView blackSkin = ViewBindings.findChildViewById(rootView, R.id.blackSkin);
      if (blackSkin == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, R.id.clickView);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.done;
      ImageFilterView done = ViewBindings.findChildViewById(rootView, R.id.done);
      if (done == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageFilterView emptyIcon = ViewBindings.findChildViewById(rootView, R.id.emptyIcon);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        break missingId;
      }

      id = R.id.value;
      PhotoEditTextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        break missingId;
      }

      id = R.id.whiteSkin;
      ImageFilterView whiteSkin = ViewBindings.findChildViewById(rootView, R.id.whiteSkin);
      if (whiteSkin == null) {
        break missingId;
      }

      id = R.id.yellowSkin;
      ImageFilterView yellowSkin = ViewBindings.findChildViewById(rootView, R.id.yellowSkin);
      if (yellowSkin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to MotionLayout here.
      return new SkinSelectorBinding((MotionLayout) rootView, blackSkin, clickView, done, emptyIcon,
          menu, value, whiteSkin, yellowSkin);
    }
    // Reached only by a break. It turns the numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
