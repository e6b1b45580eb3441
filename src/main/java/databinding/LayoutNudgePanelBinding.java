/*
 * Wraps the layout_nudge_panel layout, exposing a done text view, an icon image, four move images
 * and a Space. inflate builds the layout detached, adds it to the parent only when asked, then
 * relies on bind. bind resolves all seven ids in order and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A binding is immutable after construction; getRoot returns the same ConstraintLayout that bind
 * received.
 */
public final class LayoutNudgePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView moveDown;

  @NonNull
  public final AppCompatImageView moveLeft;

  @NonNull
  public final AppCompatImageView moveRight;

  @NonNull
  public final AppCompatImageView moveUp;

  /**
   * Declared as Space, so bind requires the toolBarSpace id to be on a Space; any other type
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final Space toolBarSpace;

  private LayoutNudgePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView done, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView moveDown, @NonNull AppCompatImageView moveLeft,
      @NonNull AppCompatImageView moveRight, @NonNull AppCompatImageView moveUp,
      @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.done = done;
    this.icon = icon;
    this.moveDown = moveDown;
    this.moveLeft = moveLeft;
    this.moveRight = moveRight;
    this.moveUp = moveUp;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNudgePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement and LayoutParams to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNudgePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the panel's root instead of the
    // parent.
    View root = inflater.inflate(R.layout.layout_nudge_panel, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNudgePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label block lets each failed lookup jump straight to the error path with id already
    // naming the view that failed.
    missingId: {
      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.moveDown;
      AppCompatImageView moveDown = ViewBindings.findChildViewById(rootView, id);
      if (moveDown == null) {
        break missingId;
      }

      id = R.id.moveLeft;
      AppCompatImageView moveLeft = ViewBindings.findChildViewById(rootView, id);
      if (moveLeft == null) {
        break missingId;
      }

      id = R.id.moveRight;
      AppCompatImageView moveRight = ViewBindings.findChildViewById(rootView, id);
      if (moveRight == null) {
        break missingId;
      }

      id = R.id.moveUp;
      AppCompatImageView moveUp = ViewBindings.findChildViewById(rootView, id);
      if (moveUp == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new LayoutNudgePanelBinding((ConstraintLayout) rootView, done, icon, moveDown,
          moveLeft, moveRight, moveUp, toolBarSpace);
    }
    // For example, a layout lacking moveLeft yields a message ending in id/moveLeft, since lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
