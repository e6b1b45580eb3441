/*
 * Gives non-null access to the six views of the item_feedback_user_photo layout under a
 * ConstraintLayout root, among them an image view, a TextView, a ContentLoadingProgressBar and a
 * LottieAnimationView. The public fields keep the ids' underscore spelling, while bind works with
 * camelCase locals and passes them to the constructor by position. inflate produces the root and
 * hands it to bind, which throws a NullPointerException naming the first id that is not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackUserPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying bg_view is accepted.
   */
  @NonNull
  public final View bg_view;

  @NonNull
  public final AppCompatImageView iv_photo;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ContentLoadingProgressBar loading_bar;

  @NonNull
  public final LottieAnimationView lottie_loading;

  @NonNull
  public final AppCompatImageView resend_button;

  /**
   * Parameters map to fields by position; bind must pass the camelCase locals in exactly this
   * order, since ivPhoto and resendButton share a type and a swap would still compile.
   */
  private ItemFeedbackUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg_view, @NonNull AppCompatImageView iv_photo,
      @NonNull TextView limitText, @NonNull ContentLoadingProgressBar loading_bar,
      @NonNull LottieAnimationView lottie_loading,
      @NonNull AppCompatImageView resend_button) {
    this.rootView = rootView;
    this.bg_view = bg_view;
    this.iv_photo = iv_photo;
    this.limitText = limitText;
    this.loading_bar = loading_bar;
    this.lottie_loading = lottie_loading;
    this.resend_button = resend_button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_feedback_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.bg_view;
      // The local is named bgView while the id and field are bg_view; only the id decides which
      // view is found.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      // The view with this id must be a ContentLoadingProgressBar or a subclass; another class
      // throws ClassCastException on this assignment.
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      return new ItemFeedbackUserPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
          limitText, loadingBar, lottieLoading, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
