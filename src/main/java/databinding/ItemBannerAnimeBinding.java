/*
 * Wraps the item_banner_anime layout, whose root is itself a Lottie animation view with no named
 * children, so the binding carries only that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBannerAnimeBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView root;

  private ItemBannerAnimeBinding(@NonNull LottieAnimationView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_banner_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAnimeBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at runtime, so this check turns a null argument into an
    // immediate exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast fails unless the root is a LottieAnimationView.
    return new ItemBannerAnimeBinding((LottieAnimationView) rootView);
  }
}
