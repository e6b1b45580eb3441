/*
 * Binds the item_gallery_picture layout, giving typed access to the picture, a mark image, a
 * delete icon, a selection text and a constraint Group. The inflate overloads build the tree and
 * defer to bind. bind resolves all five children by id and throws, naming the first one that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGalleryPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * itemSelected's visibility affects several views at once.
   */
  @NonNull
  public final Group itemSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageFilterView ivPicture;

  @NonNull
  public final ImageFilterView mark;

  @NonNull
  public final TextView tvSelected;

  private ItemGalleryPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemSelected, @NonNull ImageView ivDelete, @NonNull ImageFilterView ivPicture,
      @NonNull ImageFilterView mark, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.itemSelected = itemSelected;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.mark = mark;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent; attaching is
    // a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first child not found, and
    // later children are never searched.
    missingId: {
      id = R.id.itemSelected;
      // Found like any other child, although as a Group it draws nothing itself.
      Group itemSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemSelected == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageFilterView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageFilterView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGalleryPictureBinding((ConstraintLayout) rootView, itemSelected, ivDelete,
          ivPicture, mark, tvSelected);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // read by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
