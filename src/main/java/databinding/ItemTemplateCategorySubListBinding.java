/*
 * Inflates or wraps the item_template_category_sub_list layout, whose root is a MaterialCardView,
 * and keeps typed references to two ImageFilterViews and an icon inside it. bind finds each child
 * by id and builds the binding only when all three exist, throwing otherwise. inflate creates the
 * hierarchy first and then delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ItemTemplateCategorySubListBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ImageFilterView background;

  @NonNull public final ImageFilterView cover;

  @NonNull public final AppCompatImageView proIcon;

  private ItemTemplateCategorySubListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCategorySubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateCategorySubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. With attachToParent true, the card is added by
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_template_category_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateCategorySubListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // background, cover and proIcon are checked in that order. If background and proIcon are both
    // missing, only background's id reaches the exception.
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

      // The cast requires the root view to be a MaterialCardView and throws ClassCastException
      // otherwise.
      return new ItemTemplateCategorySubListBinding((MaterialCardView) rootView, background, cover,
          proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
