/*
 * Binds the item_ai_photo_inner layout, a ConstraintLayout root holding two ImageFilterViews and
 * two AppCompatImageViews. inflate creates the tree and calls bind. bind searches for each child
 * by id and leaves its labeled block at the first absent one to throw with that id's name.
 * Otherwise it builds the binding, whose getRoot returns the same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiPhotoInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView proIcon;

  @NonNull
  public final AppCompatImageView selectorIndicator;

  private ItemAiPhotoInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView proIcon, @NonNull AppCompatImageView selectorIndicator) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.proIcon = proIcon;
    this.selectorIndicator = selectorIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPhotoInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPhotoInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The root is added by hand below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_ai_photo_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPhotoInnerBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so at a break it is the first missing one in the order
    // background, cover, proIcon, selectorIndicator.
    int id;
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.selectorIndicator;
      AppCompatImageView selectorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectorIndicator == null) {
        break missingId;
      }

      // rootView is cast after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children are present.
      return new ItemAiPhotoInnerBinding((ConstraintLayout) rootView, background, cover, proIcon,
          selectorIndicator);
    }
    // Only reached by a break. getResourceName turns the saved id into its package:type/name form
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
