/*
 * Turns the activity_free_crop layout into a typed handle. inflate builds the view tree and passes
 * its root to bind, which finds each required child by resource ID and hands them all to the
 * private constructor. The result holds the ConstraintLayout root and five child views in final
 * fields. These are set once and never reassigned, so a caller reads them only after inflate or
 * bind returns. A layout missing any listed ID never yields a binding; bind throws instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFreeCropBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final CropImageView uCrop;

  private ActivityFreeCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull PhotoEditTextView next,
      @NonNull RecyclerView ratioRecyclerView, @NonNull Space toolBarSpace,
      @NonNull CropImageView uCrop) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.ratioRecyclerView = ratioRecyclerView;
    this.toolBarSpace = toolBarSpace;
    this.uCrop = uCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // left false here and done by hand in the next step.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_free_crop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCropBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID being looked up. For example, if back is found but next is not, id is
    // R.id.next and the message names that entry.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.ratioRecyclerView;
      RecyclerView ratioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratioRecyclerView == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.uCrop;
      CropImageView uCrop = ViewBindings.findChildViewById(rootView, id);
      if (uCrop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException even when every child exists.
      return new ActivityFreeCropBinding((ConstraintLayout) rootView, back, next, ratioRecyclerView,
          toolBarSpace, uCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
