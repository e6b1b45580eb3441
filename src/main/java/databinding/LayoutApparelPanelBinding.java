/*
 * Binds the layout_apparel_panel layout, a ConstraintLayout holding done and retry buttons, a tab
 * bar, a pager, a spacer, an icon, an animation view and separate loading and error containers.
 * The inflate overloads build the tree and pass its root to bind. bind resolves all nine children
 * in a fixed order, then either constructs the binding or throws, naming the first missing id. The
 * loading, error and content views are all held at once, so callers can switch between them
 * through the returned fields without further lookups.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutApparelPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * done and retry share the PhotoEditTextView type, which other bindings in this package use for
   * titles.
   */
  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * LottieAnimationView plays Lottie animations; it is bound as its own field, apart from
   * loadingContainer, so it can be started or stopped directly.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PhotoEditTextView retry;

  /**
   * Nothing in this class links tabLayout to viewPager; any syncing of tabs to pages must be set
   * up by whoever holds the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutApparelPanelBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutApparelPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApparelPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the panel root, not the parent, is returned and bound; attaching
    // happens afterward only when requested.
    View root = inflater.inflate(R.layout.layout_apparel_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApparelPanelBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and the first null ends the block. A layout missing
    // both lottie and viewPager reports lottie.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutApparelPanelBinding((ConstraintLayout) rootView, done, errorContainer, icon,
          loadingContainer, lottie, retry, tabLayout, toolBarSpace, viewPager);
    }
    // The missing view's resource name replaces the integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
