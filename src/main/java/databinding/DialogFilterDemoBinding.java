/*
 * Binds the filter demo dialog layout: a background view, a close icon, title and content text, a
 * done control and a Lottie animation view. inflate creates the tree and delegates to bind, which
 * locates the six children in a fixed order. bind constructs the immutable binding only when all
 * six are present; otherwise it throws with the name of the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/dialog_filter_demo.xml
 */
public final class DialogFilterDemoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a bare View, so any widget class at this ID satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final PhotoEditTextView done;

  /**
   * Typed as LottieAnimationView, so the element with this ID must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PhotoEditTextView title;

  private DialogFilterDemoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View background,
      @NonNull AppCompatImageView close,
      @NonNull PhotoEditTextView content,
      @NonNull PhotoEditTextView done,
      @NonNull LottieAnimationView lottie,
      @NonNull PhotoEditTextView title
  ) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.content = content;
    this.done = done;
    this.lottie = lottie;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the returned view is the dialog root; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.dialog_filter_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, which lets the code after the block report the
    // correct ID. For instance, a missing lottie leaves id at R.id.lottie after background, close,
    // content and done have already been found.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      PhotoEditTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogFilterDemoBinding((ConstraintLayout) rootView, background, close, content,
          done, lottie, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
