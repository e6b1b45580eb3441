/*
 * Binds the dialog_face_analyze layout. inflate creates the tree from the resource and passes its
 * root to bind, which looks up bgView, close and lottie in that order and builds the binding only
 * if all three exist. The Lottie animation view is exposed as a typed field, so callers can drive
 * it without a cast, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;

public final class DialogFaceAnalyzeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgView is typed as a plain View, so only base View methods are reachable on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView lottie;

  private DialogFaceAnalyzeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView close, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.close = close;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root by itself. When attachToParent is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_face_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceAnalyzeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing id. If close and lottie are both
    // absent, the message names close.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new DialogFaceAnalyzeBinding((ConstraintLayout) rootView, bgView, close, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
