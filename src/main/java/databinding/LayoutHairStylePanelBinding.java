/*
 * Inflates or wraps the layout_hair_style_panel layout and keeps typed references to nine child
 * views, among them loading and error containers, a TabLayout and a ViewPager2. bind looks up all
 * nine by id under the root in a fixed order. It constructs the binding only when every one is
 * present and otherwise throws, naming the first absent id. The inflate overloads create the view
 * tree and pass it to bind, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class LayoutHairStylePanelBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final PhotoEditTextView done;

  @NonNull public final LinearLayout errorContainer;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final LinearLayout loadingContainer;

  @NonNull public final LottieAnimationView lottie;

  @NonNull public final PhotoEditTextView retry;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final Space toolBarSpace;

  @NonNull public final ViewPager2 viewPager;

  /**
   * Takes ten arguments in the same order as the fields. bind passes them only after each lookup
   * has returned non-null.
   */
  private LayoutHairStylePanelBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHairStylePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHairStylePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. parent only informs the
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_hair_style_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHairStylePanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Nine lookups run in declaration order. If, say, done through lottie are found but retry is
    // absent, the break fires with id equal to R.id.retry, and tabLayout, toolBarSpace and
    // viewPager are never searched.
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

      // Reached only after all nine views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHairStylePanelBinding((ConstraintLayout) rootView, done, errorContainer,
          icon, loadingContainer, lottie, retry, tabLayout, toolBarSpace, viewPager);
    }
    // getResourceName converts the id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
