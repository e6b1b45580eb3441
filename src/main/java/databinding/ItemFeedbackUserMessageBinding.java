/*
 * Gives typed access to the five child views of the feedback user message item, built from
 * R.layout.item_feedback_user_message. Inflation leads into bind, which finds each view by id in
 * order. It stops with a NullPointerException naming the first id it cannot find, or otherwise
 * builds the binding around the root cast to ConstraintLayout. Three public fields keep underscore
 * names matching their ids, while bind uses camel-case locals for the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ContentLoadingProgressBar loading_bar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final AppCompatImageView resend_button;

  @NonNull
  public final AppCompatTextView tv_message;

  /**
   * Parameters are positional: the camel-case locals from bind reach the underscore-named fields
   * only through this order.
   */
  private ItemFeedbackUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitText, @NonNull ContentLoadingProgressBar loading_bar,
      @NonNull ConstraintLayout messageContainer, @NonNull AppCompatImageView resend_button,
      @NonNull AppCompatTextView tv_message) {
    this.rootView = rootView;
    this.limitText = limitText;
    this.loading_bar = loading_bar;
    this.messageContainer = messageContainer;
    this.resend_button = resend_button;
    this.tv_message = tv_message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only for layout params. Attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Reassigning id before each lookup means a break leaves the failing id in place. If both
    // limitText and tv_message are missing, limitText is reported because it is checked first.
    missingId: {
      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.resend_button;
      AppCompatImageView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemFeedbackUserMessageBinding((ConstraintLayout) rootView, limitText, loadingBar,
          messageContainer, resendButton, tvMessage);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
