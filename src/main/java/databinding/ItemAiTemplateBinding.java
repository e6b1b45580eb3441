/*
 * Binds the item_ai_template layout, whose root is a MaterialCardView, to three required children:
 * two ImageFilterViews and an AppCompatImageView. inflate creates the card and hands it to bind,
 * which looks up each child by ID and then calls the private constructor.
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

public final class ItemAiTemplateBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView proIcon;

  private ItemAiTemplateBinding(@NonNull MaterialCardView rootView,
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
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is supplied, it is used only to build the card's layout params; the card is
    // attached below only if asked.
    View root = inflater.inflate(R.layout.item_ai_template, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTemplateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // If cover is missing, id is R.id.cover at the break and the message names cover, whether or
    // not proIcon exists.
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

      // The cast requires the root view to be a MaterialCardView.
      return new ItemAiTemplateBinding((MaterialCardView) rootView, background, cover, proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
