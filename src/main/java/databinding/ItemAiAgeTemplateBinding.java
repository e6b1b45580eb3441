/*
 * Binds the item_ai_age_template layout, whose root is a MaterialCardView holding two
 * ImageFilterViews, a PhotoEditTextView and an AppCompatImageView. inflate creates the tree and
 * passes its root to bind. bind looks up the four children in order and throws for the first one
 * that is absent, so a built instance has all fields non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for item_ai_age_template.
 */
public final class ItemAiAgeTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final PhotoEditTextView name;

  @NonNull
  public final AppCompatImageView proIcon;

  /**
   * Only bind calls this, and only after every lookup has passed.
   */
  private ItemAiAgeTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover,
      @NonNull PhotoEditTextView name, @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.name = name;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAgeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAgeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card root as the result, while a given parent still
    // supplies its LayoutParams. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.item_ai_age_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAgeTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves id at the failed lookup. For example, if background is found and cover is
    // not, the message names the entry ending in id/cover.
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

      id = R.id.name;
      // R.id.name must resolve to a PhotoEditTextView, or the assignment throws ClassCastException
      // rather than reaching the break.
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView, otherwise the cast throws
      // ClassCastException.
      return new ItemAiAgeTemplateBinding((MaterialCardView) rootView, background, cover, name,
          proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
