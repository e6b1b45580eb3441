/*
 * Binds the layout_template_banner layout: a ConstraintLayout root with three plain View buttons,
 * three icons, a RecyclerView and a text view, all required. inflate builds the tree and returns
 * bind's result. bind looks up the eight children by ID in field order and passes them, with the
 * root, to the private constructor. The fields are final and assigned only there, and an absent
 * child makes bind throw instead of returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTemplateBannerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only the View API is available here without a cast, and any view
   * type under this ID satisfies the lookup.
   */
  @NonNull
  public final View btnAiPhoto;

  @NonNull
  public final View btnCollage;

  @NonNull
  public final View btnPhoto;

  @NonNull
  public final AppCompatImageView iconAlbum;

  @NonNull
  public final AppCompatImageView iconCollage;

  @NonNull
  public final AppCompatImageView iconPhoto;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final PhotoEditTextView tvCollage;

  private LayoutTemplateBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAiPhoto, @NonNull View btnCollage, @NonNull View btnPhoto,
      @NonNull AppCompatImageView iconAlbum, @NonNull AppCompatImageView iconCollage,
      @NonNull AppCompatImageView iconPhoto, @NonNull RecyclerView toolsRecyclerView,
      @NonNull PhotoEditTextView tvCollage) {
    this.rootView = rootView;
    this.btnAiPhoto = btnAiPhoto;
    this.btnCollage = btnCollage;
    this.btnPhoto = btnPhoto;
    this.iconAlbum = iconAlbum;
    this.iconCollage = iconCollage;
    this.iconPhoto = iconPhoto;
    this.toolsRecyclerView = toolsRecyclerView;
    this.tvCollage = tvCollage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached banner with no parent; the caller adds getRoot() to a container when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the banner root itself instead of
    // the parent.
    View root = inflater.inflate(R.layout.layout_template_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAiPhoto;
      // Because the local is a View, this lookup can fail only when the ID is absent, never
      // through a type mismatch.
      View btnAiPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAiPhoto == null) {
        break missingId;
      }

      id = R.id.btnCollage;
      View btnCollage = ViewBindings.findChildViewById(rootView, id);
      if (btnCollage == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      View btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.iconAlbum;
      AppCompatImageView iconAlbum = ViewBindings.findChildViewById(rootView, id);
      if (iconAlbum == null) {
        break missingId;
      }

      id = R.id.iconCollage;
      AppCompatImageView iconCollage = ViewBindings.findChildViewById(rootView, id);
      if (iconCollage == null) {
        break missingId;
      }

      id = R.id.iconPhoto;
      AppCompatImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.toolsRecyclerView;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCollage;
      PhotoEditTextView tvCollage = ViewBindings.findChildViewById(rootView, id);
      if (tvCollage == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast assumes the banner's root element is a
      // ConstraintLayout.
      return new LayoutTemplateBannerBinding((ConstraintLayout) rootView, btnAiPhoto, btnCollage,
          btnPhoto, iconAlbum, iconCollage, iconPhoto, toolsRecyclerView, tvCollage);
    }
    // id names the first missing child, and getResourceName renders it as a package:id/name
    // string. For example, it is R.id.iconCollage when all three buttons and iconAlbum exist but
    // iconCollage does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
