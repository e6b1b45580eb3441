/*
 * Gives typed access to the views of the activity_filter layout, whose root is a ConstraintLayout.
 * inflate creates the tree from the layout resource and hands its root to bind. bind searches for
 * each required child by id in a fixed order and leaves its labeled block at the first absent one,
 * throwing an exception that names that id. When every child is found, it casts the root and
 * passes it with all children to the private constructor, and getRoot later returns that same
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is a final view reference set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView demo;

  @NonNull
  public final View divider;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ConstraintLayout filterBottomFilter;

  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatImageView originalImage;

  @NonNull
  public final PhotoEditTextView retry;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolBarSpace;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, and only after each argument was checked against null.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView demo, @NonNull View divider, @NonNull PhotoEditTextView done,
      @NonNull LinearLayout errorContainer, @NonNull ConstraintLayout filterBottomFilter,
      @NonNull GPUImageView gpuImage, @NonNull LinearLayout loadingContainer,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatImageView originalImage,
      @NonNull PhotoEditTextView retry, @NonNull TabLayout tabLayout, @NonNull View toolBarSpace,
      @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.demo = demo;
    this.divider = divider;
    this.done = done;
    this.errorContainer = errorContainer;
    this.filterBottomFilter = filterBottomFilter;
    this.gpuImage = gpuImage;
    this.loadingContainer = loadingContainer;
    this.lottie = lottie;
    this.originalImage = originalImage;
    this.retry = retry;
    this.tabLayout = tabLayout;
    this.toolBarSpace = toolBarSpace;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is fixed at false, and parent only supplies layout
    // params. Attachment happens on the next lines, which need a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Set before each search, so at a break it names the view that was not found, and every lookup
    // before it succeeded.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup's generic result is cast to the declared type, so a view with this id but a
      // different class fails with ClassCastException, not the missing-view message.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.demo;
      AppCompatImageView demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.filterBottomFilter;
      ConstraintLayout filterBottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomFilter == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.gpuImage;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.originalImage;
      AppCompatImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.retry;
      PhotoEditTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      View toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is done only at this point, after all children were found. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ActivityFilterBinding((ConstraintLayout) rootView, back, demo, divider, done,
          errorContainer, filterBottomFilter, gpuImage, loadingContainer, lottie, originalImage,
          retry, tabLayout, toolBarSpace, toolbar, viewPager);
    }
    // Only reached by a break. The numeric id is turned into its full resource name, so a layout
    // without the retry view yields a message ending in that id's package:id/retry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
