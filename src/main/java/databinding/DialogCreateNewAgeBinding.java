/*
 * Wraps the dialog_create_new_age layout in a typed handle. inflate creates the tree from the
 * layout resource, and bind walks it for seven required children. The private constructor stores
 * those children with the ConstraintLayout root in final fields. Callers get instances only
 * through inflate or bind, never the constructor, so every field is non-null once an instance
 * exists. A missing child ends bind with an exception rather than a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateNewAgeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final LinearLayout watchAd;

  private DialogCreateNewAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView content,
      @NonNull ImageFilterView cover, @NonNull LinearLayout goPro, @NonNull PhotoEditTextView next,
      @NonNull PhotoEditTextView title, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.goPro = goPro;
    this.next = next;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is built detached and added
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_create_new_age, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewAgeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order: close, content, cover, goPro, next, title, watchAd. Only the
      // first absent one is reported, even if several are missing.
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
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.goPro;
      LinearLayout goPro = ViewBindings.findChildViewById(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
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

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new DialogCreateNewAgeBinding((ConstraintLayout) rootView, close, content, cover,
          goPro, next, title, watchAd);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
