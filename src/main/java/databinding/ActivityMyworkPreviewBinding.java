/*
 * Binds the activity_mywork_preview layout to typed fields, so callers reach its back button,
 * share and save text views, preview image, title, spacer and bottom view without their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * each view by id and wraps the nested save-success container in its own DialogSaveSuccessBinding.
 * The fields are final and are set once in the private constructor, so an instance reflects only
 * the tree it was bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bramerel.sitcker.editor.R;

public final class ActivityMyworkPreviewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSvae;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Holds a binding for the included layout rather than a raw view, so the container's inner views
   * are reached through that object's own fields.
   */
  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final View vbottom;

  private ActivityMyworkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView btnShare, @NonNull TextView btnSvae,
      @NonNull ImageView imagePreview, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
      @NonNull PhotoEditTextView title, @NonNull Space toolBarSpace, @NonNull View vbottom) {
    this.rootView = rootView;
    this.back = back;
    this.btnShare = btnShare;
    this.btnSvae = btnSvae;
    this.imagePreview = imagePreview;
    this.saveSuccessContainer = saveSuccessContainer;
    this.title = title;
    this.toolBarSpace = toolBarSpace;
    this.vbottom = vbottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent. A non-null parent only supplies layout params, and attaching is done separately
    // just below.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_mywork_preview, parent,
        false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyworkPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first view that was not found, and every later lookup is skipped. For example,
    // if btnShare is absent, back is found, id is set to btnShare's id, and the break jumps
    // straight to the exception.
    missingId: {
      // The imported R and the fully qualified com.bramerel.sitcker.editor.R used below are the
      // same class, so both forms give the same ids.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnSvae;
      TextView btnSvae = ViewBindings.findChildViewById(rootView, id);
      if (btnSvae == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.saveSuccessContainer;
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      // Only the container is looked up here; binding its contents is left to
      // DialogSaveSuccessBinding.bind, which runs before the remaining views are checked.
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.vbottom;
      View vbottom = ViewBindings.findChildViewById(rootView, id);
      if (vbottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child id was found.
      return new ActivityMyworkPreviewBinding((ConstraintLayout) rootView, back, btnShare, btnSvae,
          imagePreview, binding_saveSuccessContainer, title, toolBarSpace, vbottom);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
