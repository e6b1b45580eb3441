/*
 * Binds layout_background_panel, whose ConstraintLayout root holds a TabLayout and a ViewPager2,
 * two LinearLayout containers named loadingContainer and errorContainer, a LottieAnimationView, an
 * icon, retry and done labels, and a Space. inflate creates the tree and can add it to a parent;
 * bind then fetches all nine children by id in a fixed order before the constructor stores them in
 * public final fields. Because every lookup must succeed, a returned binding never holds a null
 * reference, and a layout lacking any of these ids makes bind throw instead.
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

public final class LayoutBackgroundPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView done;

  /**
   * Both containers are held at the same time, and nothing here chooses which one is visible, so
   * that decision rests with the caller.
   */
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

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutBackgroundPanelBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build layout params, and attaching is left to the addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_background_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundPanelBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported: if both lottie and retry are missing,
    // the message names lottie, because the block exits at the first null.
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
      // findChildViewById returns a generic type that is cast at this assignment, so a view with
      // this id of another class throws ClassCastException here rather than reaching the
      // missing-view path.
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

      // The root cast comes last, so a non-ConstraintLayout root fails only after all nine
      // children are found.
      return new LayoutBackgroundPanelBinding((ConstraintLayout) rootView, done, errorContainer,
          icon, loadingContainer, lottie, retry, tabLayout, toolBarSpace, viewPager);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
