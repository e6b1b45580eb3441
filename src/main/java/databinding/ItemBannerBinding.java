/*
 * Binds item_banner, a layout whose only view is its AppCompatImageView root, so there are no
 * child ids to look up. bind only checks for null and casts. It cannot fail on a missing id, only
 * on a null view or a root of another type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramerel.sitcker.editor.R;

import java.util.Objects;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_banner, whose root view is the AppCompatImageView itself.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemBannerBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the image view itself. A given parent still supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView" before the cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if rootView is not an AppCompatImageView or a subclass.
    return new ItemBannerBinding((AppCompatImageView) rootView);
  }
}
