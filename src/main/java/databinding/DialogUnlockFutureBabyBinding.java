/*
 * Binds the dialog_unlock_future_baby layout to six typed fields: two image views, two
 * PhotoEditTextView views, and the LinearLayout containers goPro and watchAd. inflate creates the
 * tree and passes its root to bind, which finds each view by id in field order. The private
 * constructor runs only after all six are found, so no field of a returned binding is null. A
 * missing view ends in a NullPointerException carrying that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class DialogUnlockFutureBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final LinearLayout watchAd;

  /**
   * Stores the references as given. Its only caller is bind, after every lookup has succeeded.
   */
  private DialogUnlockFutureBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView content,
      @NonNull AppCompatImageView cover, @NonNull LinearLayout goPro,
      @NonNull PhotoEditTextView title, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.goPro = goPro;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment, so the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static DialogUnlockFutureBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockFutureBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does it only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unlock_future_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockFutureBabyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.goPro;
      LinearLayout goPro = ViewBindings.findChildViewById(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAd;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException,
      // even though all lookups passed.
      return new DialogUnlockFutureBabyBinding((ConstraintLayout) rootView, close, content, cover,
          goPro, title, watchAd);
    }
    // id is the first one not found. For example, if close, content and cover exist but goPro does
    // not, the message names goPro and watchAd is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
