/*
 * Binds activity_old_age: a ConstraintLayout screen with create, pro, close and update controls,
 * free and pro icons, an age image, a Lottie preview, a toolbar background and two text views.
 * inflate creates the view tree and calls bind. bind checks the eleven children one by one and
 * either returns the holder or throws a NullPointerException naming the first absent id. Nothing
 * is cached: each inflate or bind call looks up all views again and returns a new holder.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OldAgeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View btnCreate;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icFree;

  @NonNull
  public final AppCompatImageView icPro;

  /**
   * A framework ImageView, unlike the AppCompat icons above; the lookup accepts any subclass of
   * it.
   */
  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final LottieAnimationView preImage;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final LinearLayout updateBtn;

  private OldAgeBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCreate,
      @NonNull GoProAnimationImageView btnPro, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView icFree, @NonNull AppCompatImageView icPro,
      @NonNull ImageView ivAge, @NonNull LottieAnimationView preImage,
      @NonNull View toolbarBackground, @NonNull TextView tvContent, @NonNull TextView tvCreate,
      @NonNull LinearLayout updateBtn) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnPro = btnPro;
    this.close = close;
    this.icFree = icFree;
    this.icPro = icPro;
    this.ivAge = ivAge;
    this.preImage = preImage;
    this.toolbarBackground = toolbarBackground;
    this.tvContent = tvContent;
    this.tvCreate = tvCreate;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. Attaching to the
    // parent is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_old_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups in this block. A ClassCastException from a view of the wrong type under any
    // id escapes directly rather than through the missing-view message.
    missingId: {
      id = R.id.btnCreate;
      View btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icFree;
      AppCompatImageView icFree = ViewBindings.findChildViewById(rootView, id);
      if (icFree == null) {
        break missingId;
      }

      id = R.id.icPro;
      AppCompatImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.preImage;
      LottieAnimationView preImage = ViewBindings.findChildViewById(rootView, id);
      if (preImage == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      LinearLayout updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Constructor argument order mirrors the lookup order. Swapping two same-typed views, such
      // as icFree and icPro, would still compile but bind the wrong views.
      return new OldAgeBinding((ConstraintLayout) rootView, btnCreate, btnPro, close, icFree, icPro,
          ivAge, preImage, toolbarBackground, tvContent, tvCreate, updateBtn);
    }
    // Resolves the numeric id to its resource name only on failure, so the success path does no
    // resources access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
