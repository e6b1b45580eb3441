/*
 * Binds the activity_old_age_result layout along the same path as the other bindings here: inflate
 * creates the tree, bind resolves eighteen required ids in a fixed order, and the private
 * constructor stores the results in final fields. Two of those ids become nested bindings:
 * inWorking as a LayoutOldAgeWorkingBinding and saveSuccessContainer as a
 * DialogSaveSuccessBinding. Their children are reached through those objects rather than through
 * this one. LayoutOldAgeWorkingBinding.bind checks its own nine ids, so a tree missing one of them
 * fails while this bind is still running.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityOldAgeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as ConstraintLayout like the root, but it is a separate child found by id, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout btnCons;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final AppCompatImageView enhancerProIcon;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final GoProAnimationImageView icPro;

  /**
   * Binding of the inWorking child. Its progress views, preview images and goPremiumDev binding
   * are fields of that object.
   */
  @NonNull
  public final LayoutOldAgeWorkingBinding inWorking;

  @NonNull
  public final LinearLayout llAgeList;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one shows or hides the whole result set together.
   */
  @NonNull
  public final Group resultGroup;

  /**
   * save is a RelativeLayout here, while ActivityAiPhotoResultBinding declares its save as a
   * LinearLayout. Code shared between the two screens cannot assume either type.
   */
  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ViewPager2 templateViewPager;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the nested bindings rather than their raw views, so bind must finish wrapping both
   * before it can call this.
   */
  private ActivityOldAgeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout btnCons, @NonNull LinearLayout enhancer,
      @NonNull AppCompatImageView enhancerProIcon, @NonNull AppCompatImageView home,
      @NonNull GoProAnimationImageView icPro, @NonNull LayoutOldAgeWorkingBinding inWorking,
      @NonNull LinearLayout llAgeList, @NonNull Group resultGroup, @NonNull RelativeLayout save,
      @NonNull DialogSaveSuccessBinding saveSuccessContainer, @NonNull LinearLayout share,
      @NonNull TabLayout tabBar, @NonNull ViewPager2 templateViewPager,
      @NonNull Space toolBarSpace, @NonNull TextView tvSave, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.btnCons = btnCons;
    this.enhancer = enhancer;
    this.enhancerProIcon = enhancerProIcon;
    this.home = home;
    this.icPro = icPro;
    this.inWorking = inWorking;
    this.llAgeList = llAgeList;
    this.resultGroup = resultGroup;
    this.save = save;
    this.saveSuccessContainer = saveSuccessContainer;
    this.share = share;
    this.tabBar = tabBar;
    this.templateViewPager = templateViewPager;
    this.toolBarSpace = toolBarSpace;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldAgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldAgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so the method returns the layout root
    // even when it is attached. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_old_age_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldAgeResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so the exception names the first absent view in this
    // order. For example, with both llAgeList and tvSave missing, only llAgeList is reported.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCons;
      ConstraintLayout btnCons = ViewBindings.findChildViewById(rootView, id);
      if (btnCons == null) {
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

      id = R.id.icPro;
      GoProAnimationImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.inWorking;
      View inWorking = ViewBindings.findChildViewById(rootView, id);
      if (inWorking == null) {
        break missingId;
      }
      // LayoutOldAgeWorkingBinding.bind searches only beneath the inWorking view for its nine ids.
      // If one is absent, it throws its own missing-view error naming that inner id before
      // llAgeList or any later id here is looked up.
      LayoutOldAgeWorkingBinding binding_inWorking = LayoutOldAgeWorkingBinding.bind(inWorking);

      id = R.id.llAgeList;
      LinearLayout llAgeList = ViewBindings.findChildViewById(rootView, id);
      if (llAgeList == null) {
        break missingId;
      }

      id = R.id.resultGroup;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.save;
      RelativeLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveSuccessContainer;
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before share and the remaining ids are checked, so an
      // exception from DialogSaveSuccessBinding.bind surfaces ahead of any later missing-view
      // error.
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.templateViewPager;
      ViewPager2 templateViewPager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewPager == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, after all eighteen lookups and both nested binds. A
      // non-ConstraintLayout root throws ClassCastException rather than the missing-view error.
      return new ActivityOldAgeResultBinding((ConstraintLayout) rootView, actionBar, back, btnCons,
          enhancer, enhancerProIcon, home, icPro, binding_inWorking, llAgeList, resultGroup, save,
          binding_saveSuccessContainer, share, tabBar, templateViewPager, toolBarSpace, tvSave,
          viewPager);
    }
    // Only reached through a break, with id still holding the first absent view's id, which
    // getResourceName converts into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
