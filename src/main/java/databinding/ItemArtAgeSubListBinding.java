/*
 * Binds the item_art_age_sub_list layout, exposing its two ImageFilterView children, background
 * and cover, under a ConstraintLayout root. Both inflate overloads end in bind, which checks
 * background and then cover and builds the binding only if both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;

public final class ItemArtAgeSubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  private ItemArtAgeSubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtAgeSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtAgeSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; when attachToParent is true, the root is added
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_art_age_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtAgeSubListBinding bind(@NonNull View rootView) {
    int id;
    // If background is missing, the error names background even when cover is missing too, because
    // the block exits at the first null.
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

      // The root must be a ConstraintLayout, and this cast runs only after both children have been
      // found.
      return new ItemArtAgeSubListBinding((ConstraintLayout) rootView, background, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
