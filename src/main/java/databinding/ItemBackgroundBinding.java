/*
 * Binds the item_background layout. inflate builds the tree, and bind looks up the cover,
 * iconSelected and selectedBackground children by ID and passes them with the ConstraintLayout
 * root to the private constructor. Each instance therefore holds all three views, fixed for its
 * life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final AppCompatImageView selectedBackground;

  /**
   * Reached only from bind, after each of the three lookups returned non-null.
   */
  private ItemBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover,
      @NonNull ImageView iconSelected,
      @NonNull AppCompatImageView selectedBackground) {
    this.rootView = rootView;
    this.cover = cover;
    this.iconSelected = iconSelected;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is built from the root's layout_
    // attributes. Attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The lookups run cover, iconSelected, selectedBackground. If cover and iconSelected are found
    // but selectedBackground is not, id still holds R.id.selectedBackground when the break reaches
    // the throw.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      AppCompatImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to pass.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, cover, iconSelected, selectedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
