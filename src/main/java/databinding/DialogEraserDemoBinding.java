/*
 * Binds dialog_eraser_demo: a ConstraintLayout root with a background view, a close button, title
 * and content text, a done label and a Lottie animation view. inflate builds the tree and hands it
 * to bind. bind resolves the six children in a fixed order and, at the first one that is absent,
 * throws an error naming its id.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogEraserDemoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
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
   * Lottie animation view; this binding only looks it up, and nothing here sets or starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PhotoEditTextView title;

  private DialogEraserDemoBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView content,
      @NonNull PhotoEditTextView done, @NonNull LottieAnimationView lottie,
      @NonNull PhotoEditTextView title) {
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
  public static DialogEraserDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraserDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. With attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_eraser_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEraserDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a wrong root, for example one missing both close and title, only close is reported
    // because it is checked first.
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

      // Argument order must match the constructor's parameter order; all six are non-null here
      // because each was checked above.
      return new DialogEraserDemoBinding((ConstraintLayout) rootView, background, close, content,
          done, lottie, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
