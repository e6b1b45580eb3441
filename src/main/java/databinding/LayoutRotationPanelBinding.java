/*
 * Binds the layout_rotation_panel layout to typed fields. inflate loads the layout and bind looks
 * up six child views in order, from done to toolBarSpace. bind does this with a flat sequence of
 * null checks rather than nested ifs, but the result is the same: the first missing view stops
 * binding and is named in a NullPointerException. A returned object always has every field
 * non-null.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRotationPanelBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  @androidx.annotation.NonNull
  public final com.bramerel.sticker.editor.base.views.PhotoEditTextView done;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView rotateLeft;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView rotateRight;

  /**
   * Typed as HorizontalRotationWheelView, so the view at this ID in the layout must be of that
   * class or a subclass.
   */
  @androidx.annotation.NonNull
  public final com.bramerel.sitcker.editor.views.HorizontalRotationWheelView rotateScrollWheel;

  @androidx.annotation.NonNull
  public final android.widget.Space toolBarSpace;

  private LayoutRotationPanelBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @androidx.annotation.NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView done,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView rotateLeft,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView rotateRight,
      @androidx.annotation.NonNull com.bramerel.sitcker.editor.views.HorizontalRotationWheelView rotateScrollWheel,
      @androidx.annotation.NonNull android.widget.Space toolBarSpace) {
    this.root = root;
    this.done = done;
    this.icon = icon;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.rotateScrollWheel = rotateScrollWheel;
    this.toolBarSpace = toolBarSpace;
  }

  @androidx.annotation.NonNull
  public static LayoutRotationPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutRotationPanelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each break exits only this block and lands on the error code after it. The return inside is
    // reached only when every check passes.
    missingId: {
      id = R.id.done;
      com.bramerel.sticker.editor.base.views.PhotoEditTextView done = ViewBindings.findChildViewById(rootView, R.id.done);
      // The first failure wins: if done is missing, id stays R.id.done and no later view is looked
      // up.
      if (done == null) {
        break missingId;
      }

      id = R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      androidx.appcompat.widget.AppCompatImageView rotateLeft = ViewBindings.findChildViewById(rootView, R.id.rotateLeft);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      androidx.appcompat.widget.AppCompatImageView rotateRight = ViewBindings.findChildViewById(rootView, R.id.rotateRight);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.rotateScrollWheel;
      com.bramerel.sitcker.editor.views.HorizontalRotationWheelView rotateScrollWheel = ViewBindings.findChildViewById(rootView, R.id.rotateScrollWheel);
      if (rotateScrollWheel == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      android.widget.Space toolBarSpace = ViewBindings.findChildViewById(rootView, R.id.toolBarSpace);
      if (toolBarSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new LayoutRotationPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, done, icon, rotateLeft, rotateRight, rotateScrollWheel, toolBarSpace);
    }
    // The local name matches the block label without clashing, because Java keeps labels in a
    // separate namespace. getResourceName yields text such as "...:id/rotateLeft".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static LayoutRotationPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the panel's root, not parent. When attaching is
    // requested it is done by hand, and parent must then be non-null.
    android.view.View root = inflater.inflate(R.layout.layout_rotation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }
}
