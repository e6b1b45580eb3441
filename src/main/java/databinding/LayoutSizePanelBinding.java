/*
 * Binds the layout_size_panel layout: a ConstraintLayout root with three PhotoEditTextViews (done,
 * size, title), an icon, a RecyclerView and a Space. Both inflate overloads pass the inflated root
 * to bind, which looks the six children up in order and builds the binding only when all are
 * found. The first missing view ends the search with a NullPointerException that carries its
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class LayoutSizePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditTextView size;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final Space toolBarSpace;

  private LayoutSizePanelBinding(@NonNull ConstraintLayout root, @NonNull PhotoEditTextView done,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull PhotoEditTextView size, @NonNull PhotoEditTextView title,
      @NonNull Space toolBarSpace) {
    this.root = root;
    this.done = done;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.size = size;
    this.title = title;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSizePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSizePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_size_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSizePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view that was not found,
      // which the message then reports.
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

      // The generic return type is inferred from this variable, so a non-RecyclerView under this
      // id throws ClassCastException rather than breaking out.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.size;
      PhotoEditTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutSizePanelBinding((ConstraintLayout) rootView, done, icon, recyclerView, size,
          title, toolBarSpace);
    }
    // getResourceName turns the failing numeric id into a readable package:type/name string for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
