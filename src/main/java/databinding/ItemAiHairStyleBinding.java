/*
 * Binds the AI hair style item layout: a background image, a cover image, a name label and a pro
 * badge icon. inflate builds the tree and passes it to bind, which resolves the four children by
 * ID. bind throws with the first missing ID's name instead of returning a partial object.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/item_ai_hair_style.xml
 */
public final class ItemAiHairStyleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView rather than plain View, so the lookup in bind requires that class
   * or a subclass at this ID.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final PhotoEditTextView name;

  /**
   * The badge is bound like every other view; any change to its visibility is made by the caller
   * through this field.
   */
  @NonNull
  public final AppCompatImageView proIcon;

  private ItemAiHairStyleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background,
      @NonNull ImageFilterView cover,
      @NonNull PhotoEditTextView name,
      @NonNull AppCompatImageView proIcon
  ) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.name = name;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHairStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, returning a detached item root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHairStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_hair_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHairStyleBinding bind(@NonNull View rootView) {
    int id;
    // If cover is absent, background has already been found, but id now holds R.id.cover, so the
    // exception names cover.
    missingId: {
      id = R.id.background;
      AppCompatImageView background =
          ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the item layout's top element must be one.
      return new ItemAiHairStyleBinding((ConstraintLayout) rootView, background, cover, name,
          proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
