/*
 * Binds the item_home_category layout: a ConstraintLayout root holding a nested RecyclerView, a
 * title text view and a plain View called toolbarSpace. The inflate overloads create the tree and
 * pass it to bind. bind looks up the three children once, so each use of a row can go through the
 * public final fields instead of searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final PhotoEditTextView title;

  /**
   * Typed only as View, so only base View behaviour is reachable through this field.
   */
  @NonNull
  public final View toolbarSpace;

  private ItemHomeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull PhotoEditTextView title,
      @NonNull View toolbarSpace) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.title = title;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent shape the layout params, while the
    // explicit addView decides attachment. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Lookups run in the order itemRecyclerView, title, toolbarSpace. If both title and
    // toolbarSpace are absent, the exception names title, because id is reassigned only just
    // before each lookup and the first null breaks out.
    missingId: {
      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarSpace;
      View toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // Construction happens only after all three children were found, so no field of the holder
      // is ever null.
      return new ItemHomeCategoryBinding((ConstraintLayout) rootView, itemRecyclerView, title,
          toolbarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
