/*
 * Binds the four child views of R.layout.layout_puzzle_layouts_panel to final fields: a
 * PhotoEditTextView, an image view, a RecyclerView and a Space. inflate hands its new tree to
 * bind, which looks up each view by id. bind then builds the binding around the root cast to
 * ConstraintLayout, or throws a NullPointerException naming the first id it could not find.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutPuzzleLayoutsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space toolBarSpace;

  /**
   * Each parameter has a distinct type, so a swapped argument here fails to compile instead of
   * binding the wrong view.
   */
  private LayoutPuzzleLayoutsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView done, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.done = done;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPuzzleLayoutsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPuzzleLayoutsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment follows separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_puzzle_layouts_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPuzzleLayoutsPanelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Checks run in the order done, icon, recyclerView, toolBarSpace, and id holds the one just
    // tried. So a missing icon is reported even if recyclerView is gone too.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      return new LayoutPuzzleLayoutsPanelBinding((ConstraintLayout) rootView, done, icon,
          recyclerView, toolBarSpace);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
