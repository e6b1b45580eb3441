/*
 * Binds the layout_position_panel layout: a ConstraintLayout root with four position image
 * buttons, an icon, a done text view and a Space. Both inflate overloads lead to bind, which
 * resolves the seven children in a fixed order and calls the private constructor only when all are
 * present. The first absent view stops the search, and its resource name is put into the
 * NullPointerException that bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class LayoutPositionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backPosition;

  @NonNull
  public final AppCompatImageView backwardPosition;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView forwardPosition;

  @NonNull
  public final AppCompatImageView frontPosition;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as android.widget.Space, so the view found under toolBarSpace must be a Space or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space toolBarSpace;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees that none of the
   * arguments is null.
   */
  private LayoutPositionPanelBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backPosition, @NonNull AppCompatImageView backwardPosition,
      @NonNull PhotoEditTextView done, @NonNull AppCompatImageView forwardPosition,
      @NonNull AppCompatImageView frontPosition, @NonNull AppCompatImageView icon,
      @NonNull Space toolBarSpace) {
    this.root = root;
    this.backPosition = backPosition;
    this.backwardPosition = backwardPosition;
    this.done = done;
    this.forwardPosition = forwardPosition;
    this.frontPosition = frontPosition;
    this.icon = icon;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPositionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params during inflation; the view joins the parent
    // only through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_position_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before the lookup keeps it pointing at this view if the lookup fails. For
      // example, if backPosition is present but done is missing, the block exits with id set to
      // R.id.done.
      id = R.id.backPosition;
      AppCompatImageView backPosition = ViewBindings.findChildViewById(rootView, id);
      if (backPosition == null) {
        break missingId;
      }

      id = R.id.backwardPosition;
      AppCompatImageView backwardPosition = ViewBindings.findChildViewById(rootView, id);
      if (backwardPosition == null) {
        break missingId;
      }

      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.forwardPosition;
      AppCompatImageView forwardPosition = ViewBindings.findChildViewById(rootView, id);
      if (forwardPosition == null) {
        break missingId;
      }

      id = R.id.frontPosition;
      AppCompatImageView frontPosition = ViewBindings.findChildViewById(rootView, id);
      if (frontPosition == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The seventh and last lookup; success here is the only path to the constructor.
      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException.
      return new LayoutPositionPanelBinding((ConstraintLayout) rootView, backPosition,
          backwardPosition, done, forwardPosition, frontPosition, icon, toolBarSpace);
    }
    // Runs only after a break and converts the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
