/*
 * Wraps the activity_gallery layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds nineteen required child views by id and stores them, with the root, in
 * final fields. It checks the views in a fixed order and throws on the first one that is absent,
 * so an instance exists only when every field is non-null. Callers then read the public fields to
 * reach views without their own lookups, and getRoot returns the root LinearLayout for display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_gallery.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  /**
   * The view behind R.id.btnNext must be a LottieAnimationView or a subclass, because a view of
   * another class fails when bind assigns the lookup result to this type.
   */
  @NonNull
  public final LottieAnimationView btnNext;

  @NonNull
  public final ImageView btnUnNext;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Same type rule as the other fields: R.id.clMultSelected must resolve to a ConstraintLayout, or
   * bind fails at the assignment.
   */
  @NonNull
  public final ConstraintLayout clMultSelected;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final LinearLayout goSetting;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView infoSafe;

  @NonNull
  public final RecyclerView rvMultSelected;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedTip;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtGallery;

  /**
   * Bound from R.id.txtGoSetting, not from an id that matches the field name, so layout changes
   * must keep that id.
   */
  @NonNull
  public final TextView goSettingText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnGallery, @NonNull LottieAnimationView btnNext,
      @NonNull ImageView btnUnNext, @NonNull ImageView cameraIcon,
      @NonNull ConstraintLayout clMultSelected, @NonNull AppCompatImageView close,
      @NonNull ImageView galleryIcon, @NonNull LinearLayout goSetting,
      @NonNull LinearLayout header, @NonNull AppCompatImageView infoSafe,
      @NonNull RecyclerView rvMultSelected, @NonNull TabLayout tabBar,
      @NonNull TextView tvSelected, @NonNull TextView tvSelectedTip, @NonNull TextView txtCamera,
      @NonNull TextView txtGallery, @NonNull TextView goSettingText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnNext = btnNext;
    this.btnUnNext = btnUnNext;
    this.cameraIcon = cameraIcon;
    this.clMultSelected = clMultSelected;
    this.close = close;
    this.galleryIcon = galleryIcon;
    this.goSetting = goSetting;
    this.header = header;
    this.infoSafe = infoSafe;
    this.rvMultSelected = rvMultSelected;
    this.tabBar = tabBar;
    this.tvSelected = tvSelected;
    this.tvSelectedTip = tvSelectedTip;
    this.txtCamera = txtCamera;
    this.txtGallery = txtGallery;
    this.goSettingText = goSettingText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field set from the view passed to bind, so repeated calls give the same root.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied, and the root is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflating with true would
    // return the parent rather than the layout's root, and bind needs the root. A given parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still
    // holding the id of the lookup that failed. Only reaching the end of the block constructs the
    // binding.
    missingId: {
      id = R.id.btn_camera;
      // findChildViewById searches the views below rootView. The result is cast to the declared
      // type on assignment, so a view of another class with this id throws ClassCastException
      // instead of breaking out.
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if btn_camera is found and btn_gallery is not, id is R.id.btn_gallery at the
      // break.
      id = R.id.btn_gallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LottieAnimationView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnUnNext;
      ImageView btnUnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnUnNext == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.clMultSelected;
      ConstraintLayout clMultSelected = ViewBindings.findChildViewById(rootView, id);
      if (clMultSelected == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.goSetting;
      LinearLayout goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoSafe;
      AppCompatImageView infoSafe = ViewBindings.findChildViewById(rootView, id);
      if (infoSafe == null) {
        break missingId;
      }

      id = R.id.rvMultSelected;
      RecyclerView rvMultSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvMultSelected == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvSelectedTip;
      TextView tvSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTip == null) {
        break missingId;
      }

      id = R.id.txtCamera;
      TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txtGallery;
      TextView txtGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtGallery == null) {
        break missingId;
      }

      id = R.id.txtGoSetting;
      TextView goSettingText = ViewBindings.findChildViewById(rootView, id);
      if (goSettingText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // After every lookup succeeds, this cast still throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityGalleryBinding((LinearLayout) rootView, btnCamera, btnGallery, btnNext,
          btnUnNext, cameraIcon, clMultSelected, close, galleryIcon, goSetting, header, infoSafe,
          rvMultSelected, tabBar, tvSelected, tvSelectedTip, txtCamera, txtGallery, goSettingText,
          viewPager);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/btn_gallery. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries that full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
