/*
 * Binds the activity_ai_photo_result layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps the saveSuccessContainer
 * view in a DialogSaveSuccessBinding, and passes everything to the private constructor. The fields
 * are set once and never change, and getRoot returns the ConstraintLayout for the caller to attach
 * or display. A tree missing any of the thirteen ids fails inside bind, so no field is ever left
 * null.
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

import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAiPhotoResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached through getRoot, while the children below
   * are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoProAnimationImageView btnPro;

  /**
   * Held as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View category;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final AppCompatImageView enhancerProIcon;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final LinearLayout save;

  /**
   * Not a view but a binding built from the view with id saveSuccessContainer, so that view's
   * contents are reached through this object.
   */
  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 templateViewPager;

  @NonNull
  public final Space toolbarBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null when the fields are set.
   */
  private ActivityAiPhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoProAnimationImageView btnPro, @NonNull View category,
      @NonNull AppCompatImageView close, @NonNull LinearLayout enhancer,
      @NonNull AppCompatImageView enhancerProIcon, @NonNull AppCompatImageView home,
      @NonNull LinearLayout save, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
      @NonNull LinearLayout share, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 templateViewPager, @NonNull Space toolbarBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.category = category;
    this.close = close;
    this.enhancer = enhancer;
    this.enhancerProIcon = enhancerProIcon;
    this.home = home;
    this.save = save;
    this.saveSuccessContainer = saveSuccessContainer;
    this.share = share;
    this.tabLayout = tabLayout;
    this.templateViewPager = templateViewPager;
    this.toolbarBackground = toolbarBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container and is
    // not attached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the returned root is
    // the layout's own root rather than the parent, while a non-null parent still supplies layout
    // params. Passing attachToParent true with a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.activity_ai_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before searching, so after a break id names the first view that was not
    // found, and later ids are never checked. For example, if both close and share are absent, the
    // error reports close.
    missingId: {
      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.category;
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enhancer;
      LinearLayout enhancer = ViewBindings.findChildViewById(rootView, id);
      if (enhancer == null) {
        break missingId;
      }

      id = R.id.enhancerProIcon;
      AppCompatImageView enhancerProIcon = ViewBindings.findChildViewById(rootView, id);
      if (enhancerProIcon == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveSuccessContainer;
      // Looked up as a plain View and then wrapped by DialogSaveSuccessBinding.bind before the
      // remaining ids are checked; anything thrown by that call propagates unchanged.
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.templateViewPager;
      ViewPager2 templateViewPager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewPager == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      Space toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityAiPhotoResultBinding((ConstraintLayout) rootView, btnPro, category, close,
          enhancer, enhancerProIcon, home, save, binding_saveSuccessContainer, share, tabLayout,
          templateViewPager, toolbarBackground, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
