/*
 * Binds the fourteen child views of the fragment_mine_home layout under a ConstraintLayout root.
 * These are text and image buttons, an animation view, two ConstraintLayout sections, a
 * RecyclerView, a ViewPager2 and two plain views. Either inflate overload produces the root view
 * and passes it to bind. bind resolves every child by id in a fixed order and builds the binding
 * only if all are present, so each public field is set once and never null. The first lookup that
 * fails stops the search and raises a NullPointerException carrying that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.LightingAnimationView;

public final class FragmentMineHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnFreeTry;

  @NonNull
  public final ImageView btnMoreWork;

  @NonNull
  public final LightingAnimationView flash;

  @NonNull
  public final AppCompatImageView goSetting;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout myWorkDev;

  @NonNull
  public final ConstraintLayout proDev;

  @NonNull
  public final RecyclerView tabs;

  /**
   * Typed as plain View, so bind accepts any widget class under this id, and likewise for
   * toolbarBackground.
   */
  @NonNull
  public final View toMyWorkDetail;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvPremiumContent;

  @NonNull
  public final TextView tvPremiumTitile;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMineHomeBinding(@NonNull ConstraintLayout root, @NonNull TextView btnFreeTry,
      @NonNull ImageView btnMoreWork, @NonNull LightingAnimationView flash,
      @NonNull AppCompatImageView goSetting, @NonNull AppCompatImageView logo,
      @NonNull ConstraintLayout myWorkDev, @NonNull ConstraintLayout proDev,
      @NonNull RecyclerView tabs, @NonNull View toMyWorkDetail, @NonNull View toolbarBackground,
      @NonNull TextView tvMyWork, @NonNull TextView tvPremiumContent,
      @NonNull TextView tvPremiumTitile, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.btnFreeTry = btnFreeTry;
    this.btnMoreWork = btnMoreWork;
    this.flash = flash;
    this.goSetting = goSetting;
    this.logo = logo;
    this.myWorkDev = myWorkDev;
    this.proDev = proDev;
    this.tabs = tabs;
    this.toMyWorkDetail = toMyWorkDetail;
    this.toolbarBackground = toolbarBackground;
    this.tvMyWork = tvMyWork;
    this.tvPremiumContent = tvPremiumContent;
    this.tvPremiumTitile = tvPremiumTitile;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is a separate addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left, it still holds the id
      // of the view that was not found.
      id = R.id.btnFreeTry;
      TextView btnFreeTry = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTry == null) {
        break missingId;
      }

      id = R.id.btnMoreWork;
      ImageView btnMoreWork = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreWork == null) {
        break missingId;
      }

      id = R.id.flash;
      // findChildViewById returns a type inferred from this variable, so a view with this id but
      // another class throws ClassCastException here instead of yielding null.
      LightingAnimationView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.goSetting;
      AppCompatImageView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.myWorkDev;
      ConstraintLayout myWorkDev = ViewBindings.findChildViewById(rootView, id);
      if (myWorkDev == null) {
        break missingId;
      }

      id = R.id.proDev;
      ConstraintLayout proDev = ViewBindings.findChildViewById(rootView, id);
      if (proDev == null) {
        break missingId;
      }

      id = R.id.tabs;
      RecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toMyWorkDetail;
      View toMyWorkDetail = ViewBindings.findChildViewById(rootView, id);
      if (toMyWorkDetail == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tvMyWork;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.tvPremiumContent;
      TextView tvPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumContent == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitile;
      TextView tvPremiumTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitile == null) {
        break missingId;
      }

      // This is the last lookup; only after all fourteen succeed does control reach the
      // constructor below.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new FragmentMineHomeBinding((ConstraintLayout) rootView, btnFreeTry, btnMoreWork,
          flash, goSetting, logo, myWorkDev, proDev, tabs, toMyWorkDetail, toolbarBackground,
          tvMyWork, tvPremiumContent, tvPremiumTitile, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
