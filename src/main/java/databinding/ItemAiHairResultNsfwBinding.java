/*
 * Binds the item_ai_hair_result_nsfw layout, whose root is also its only named view: a
 * MaterialCardView exposed both as the root and as cardView. inflate builds the tree and hands it
 * to bind, which does no child lookup and only checks for null before casting.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAiHairResultNsfwBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView; it is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  private ItemAiHairResultNsfwBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHairResultNsfwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHairResultNsfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.item_ai_hair_result_nsfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHairResultNsfwBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root itself, so it is cast directly rather than searched for among the
    // children.
    MaterialCardView cardView = (MaterialCardView) rootView;

    return new ItemAiHairResultNsfwBinding((MaterialCardView) rootView, cardView);
  }
}
