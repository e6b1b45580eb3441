/*
 * Binds item_home_future_baby_category, whose ConstraintLayout root holds a RecyclerView, a
 * PhotoEditTextView title and a spacer view. bind finds these three in the order itemRecyclerView,
 * title, toolbarSpace and returns a binding only when all of them exist; otherwise it throws with
 * the resource name of the first one missing. The single-argument inflate is shorthand for
 * inflating with no parent and no attachment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class ItemHomeFutureBabyCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final PhotoEditTextView title;

  /**
   * Typed as a plain View, so any view class declared with this id satisfies bind.
   */
  @NonNull
  public final View toolbarSpace;

  private ItemHomeFutureBabyCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeFutureBabyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params; whatever
    // container later adds it supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFutureBabyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a caller passing a parent with attachToParent false
    // gets a detached view sized for that parent.
    View root = inflater.inflate(R.layout.item_home_future_baby_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFutureBabyCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the code after the block can report exactly
    // which id was missing.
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

      // The cast requires a ConstraintLayout root and is reached only when all three children were
      // found.
      return new ItemHomeFutureBabyCategoryBinding((ConstraintLayout) rootView, itemRecyclerView,
          title, toolbarSpace);
    }
    // The int id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
