/*
 * Binds layout_alignment_panel, a ConstraintLayout holding five alignment buttons (bottom, center,
 * left, right, top), a done label, an icon and a toolbar spacer. inflate creates the tree and
 * calls bind. bind resolves all eight children in sequence and either returns the holder or throws
 * a NullPointerException that names the first id it could not resolve.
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

public final class AlignmentPanelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alignBottom;

  @NonNull
  public final AppCompatImageView alignCenter;

  @NonNull
  public final AppCompatImageView alignLeft;

  @NonNull
  public final AppCompatImageView alignRight;

  @NonNull
  public final AppCompatImageView alignTop;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A Space view, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space toolBarSpace;

  private AlignmentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView alignBottom, @NonNull AppCompatImageView alignCenter,
      @NonNull AppCompatImageView alignLeft, @NonNull AppCompatImageView alignRight,
      @NonNull AppCompatImageView alignTop, @NonNull PhotoEditTextView done,
      @NonNull AppCompatImageView icon, @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.alignBottom = alignBottom;
    this.alignCenter = alignCenter;
    this.alignLeft = alignLeft;
    this.alignRight = alignRight;
    this.alignTop = alignTop;
    this.done = done;
    this.icon = icon;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlignmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlignmentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. Attaching is done separately
    // so bind always receives the inflated root itself rather than the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.layout_alignment_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlignmentPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set, skipping construction and
    // falling through to the error path, while success returns from inside the block.
    missingId: {
      id = R.id.alignBottom;
      AppCompatImageView alignBottom = ViewBindings.findChildViewById(rootView, id);
      if (alignBottom == null) {
        break missingId;
      }

      id = R.id.alignCenter;
      AppCompatImageView alignCenter = ViewBindings.findChildViewById(rootView, id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.alignLeft;
      AppCompatImageView alignLeft = ViewBindings.findChildViewById(rootView, id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.alignRight;
      AppCompatImageView alignRight = ViewBindings.findChildViewById(rootView, id);
      if (alignRight == null) {
        break missingId;
      }

      id = R.id.alignTop;
      AppCompatImageView alignTop = ViewBindings.findChildViewById(rootView, id);
      if (alignTop == null) {
        break missingId;
      }

      // done is a PhotoEditTextView looked up like the image views; a view of another class under
      // this id would fail on assignment with ClassCastException.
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

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new AlignmentPanelBinding((ConstraintLayout) rootView, alignBottom, alignCenter,
          alignLeft, alignRight, alignTop, done, icon, toolBarSpace);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
