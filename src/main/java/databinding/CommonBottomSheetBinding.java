/*
 * Wraps the bottom sheet layout's view tree and exposes its children as typed final fields. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all are found. The first child not found stops the lookup and ends
 * in a NullPointerException naming that id. The root must be a ConstraintLayout, because bind
 * casts it for both container and the root field.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.dialog_common_bottom_sheet. The container field and the root are the same view
 * object.
 */
public final class CommonBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bgColor;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnCofirm;

  @NonNull
  public final ImageView close;

  /**
   * This is the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitile;

  /**
   * Private, so only bind creates instances, and only after every looked-up child is non-null; the
   * constructor itself checks nothing.
   */
  private CommonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bgColor, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnCofirm, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull ImageView ivImage, @NonNull ImageView ivLoading, @NonNull View spacer,
      @NonNull TextView tvConfirm, @NonNull TextView txtContent, @NonNull TextView txtTitile) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.btnCancel = btnCancel;
    this.btnCofirm = btnCofirm;
    this.close = close;
    this.container = container;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
    this.spacer = spacer;
    this.tvConfirm = tvConfirm;
    this.txtContent = txtContent;
    this.txtTitile = txtTitile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, this path never reaches addView, and the returned root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added at most once, by the addView below. That call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below it; the block can only end normally through its return.
    missingId: {
      id = R.id.bgColor;
      // findChildViewById returns null when no view in the root's subtree has this id. The result
      // is cast to the local variable's type, so a view of another class under this id causes a
      // ClassCastException, not the missing-view error.
      ImageFilterView bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCofirm;
      LinearLayout btnCofirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCofirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container is taken from the root, not looked up, so it can never be missing and id is
      // not changed here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitile;
      TextView txtTitile = ViewBindings.findChildViewById(rootView, id);
      if (txtTitile == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; this cast and the one for container apply to
      // the same object.
      return new CommonBottomSheetBinding((ConstraintLayout) rootView, bgColor, btnCancel,
          btnCofirm, close, container, ivImage, ivLoading, spacer, tvConfirm, txtContent,
          txtTitile);
    }
    // id holds the lookup that failed, because each id is assigned before its search. For example,
    // if close is missing, bgColor, btnCancel and btnCofirm were found, and id equals R.id.close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
