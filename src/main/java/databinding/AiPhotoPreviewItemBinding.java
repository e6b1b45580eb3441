/*
 * Binds the item_ai_photo_preview layout, whose ConstraintLayout root must hold one
 * ImageFilterView with id cover. inflate builds the tree, and bind looks up cover, throwing a
 * NullPointerException that names the id if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;

public final class AiPhotoPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView cover;

  private AiPhotoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPhotoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without the inflater attaching the root. Attachment
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPhotoPreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of the labeled block skips the return, so control falls through to the
    // exception with id still set to cover.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new AiPhotoPreviewItemBinding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
