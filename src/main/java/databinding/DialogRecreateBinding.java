/*
 * Gives typed access to the views of the dialog_recreate layout. inflate creates the view tree and
 * passes it to bind, which looks up each of eight required children by ID in turn and, if all are
 * present, builds the binding through the private constructor. The first missing ID stops the
 * lookups and is reported by name in a NullPointerException. getRoot returns the ConstraintLayout
 * that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class DialogRecreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView freeTimes;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final LinearLayout watchAd;

  private DialogRecreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView content,
      @NonNull ImageFilterView cover, @NonNull AppCompatImageView freeTimes,
      @NonNull LinearLayout goPro, @NonNull PhotoEditTextView next,
      @NonNull PhotoEditTextView title, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.freeTimes = freeTimes;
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
  public static DialogRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached, so root layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach; when attachToParent is true, addView does it and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_recreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecreateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks stop at the first null, with id still holding that ID for the error path; since close
    // is checked before watchAd, a layout missing both reports close.
    missingId: {
      id = R.id.close;
      // The local's declared type decides the cast, so a view with this ID but another class
      // throws ClassCastException instead of failing the null check.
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

      id = R.id.freeTimes;
      AppCompatImageView freeTimes = ViewBindings.findChildViewById(rootView, id);
      if (freeTimes == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new DialogRecreateBinding((ConstraintLayout) rootView, close, content, cover,
          freeTimes, goPro, next, title, watchAd);
    }
    // Reached only by a break, so the name of the ID that failed lookup goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
