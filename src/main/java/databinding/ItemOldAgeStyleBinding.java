/*
 * Wraps the item_old_age_style layout, a ConstraintLayout root holding a background image, an
 * ImageFilterView cover, a PhotoEditTextView name and an image named proIcon. Both inflate
 * overloads end in bind, which resolves the four children in a fixed order and stops at the first
 * one absent. As a result, the error names only that id, even if later ones are also missing.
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

public final class ItemOldAgeStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final PhotoEditTextView name;

  @NonNull
  public final AppCompatImageView proIcon;

  private ItemOldAgeStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull ImageFilterView cover,
      @NonNull PhotoEditTextView name, @NonNull AppCompatImageView proIcon) {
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
  public static ItemOldAgeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldAgeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind requires; parent
    // only lends layout params, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_old_age_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldAgeStyleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Example: if background exists but cover does not, id is still R.id.cover when the block is
      // left, and the exception reports that name.
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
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

      // All four children were found by now; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemOldAgeStyleBinding((ConstraintLayout) rootView, background, cover, name,
          proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
