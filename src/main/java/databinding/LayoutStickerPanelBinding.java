/*
 * Gives typed access to the nine child views of the layout_sticker_panel layout under a
 * ConstraintLayout root: a done button, error and loading containers, an icon, a Lottie animation,
 * a retry button, a TabLayout, a Space and a ViewPager2. The inflate overloads build the tree and
 * call bind, which finds all nine by ID before calling the private constructor. A binding exists
 * only when every view was found, and its fields never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class LayoutStickerPanelBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; kept private so only the ViewBinding contract exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PhotoEditTextView retry;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes the nine views in lookup order.
   */
  private LayoutStickerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView done, @NonNull LinearLayout errorContainer,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout loadingContainer,
      @NonNull LottieAnimationView lottie, @NonNull PhotoEditTextView retry,
      @NonNull TabLayout tabLayout, @NonNull Space toolBarSpace, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.done = done;
    this.errorContainer = errorContainer;
    this.icon = icon;
    this.loadingContainer = loadingContainer;
    this.lottie = lottie;
    this.retry = retry;
    this.tabLayout = tabLayout;
    this.toolBarSpace = toolBarSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added to parent by hand only when
   * attachToParent is true; in that case a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static LayoutStickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sticker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickerPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from done to viewPager, and the first null result breaks out with id still set
    // to that view's ID. Example: if both lottie and viewPager are missing, the error names
    // lottie, since the break after lottie skips the remaining lookups.
    missingId: {
      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.retry;
      PhotoEditTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutStickerPanelBinding((ConstraintLayout) rootView, done, errorContainer, icon,
          loadingContainer, lottie, retry, tabLayout, toolBarSpace, viewPager);
    }
    // Resolves the failing ID to its resource name for the message, then throws
    // NullPointerException so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
