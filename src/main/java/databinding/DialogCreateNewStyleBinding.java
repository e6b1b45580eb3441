/*
 * Binds the create-new-style dialog layout to typed view references. inflate builds
 * R.layout.dialog_create_new_style and passes its root to bind. bind finds eight required children
 * by id, stopping at the first one absent, and then calls the private constructor. Since instances
 * come only from bind, each public field is a found view. A missing child is reported as a
 * NullPointerException carrying its resource name.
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

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogCreateNewStyleBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a different root
   * class throws ClassCastException.
   */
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

  /**
   * Private, so that construction happens only after bind has checked every child.
   */
  private DialogCreateNewStyleBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCreateNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the return value is the layout root, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_create_new_style, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewStyleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // id follows each lookup, so on a break it holds the id of the first view not found. The
      // order here decides which name is reported when several views are missing.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      // The result is cast to the declared type on assignment. A view with this id but another
      // class throws ClassCastException instead of breaking out.
      PhotoEditTextView content =
          ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.freeTimes;
      AppCompatImageView freeTimes = ViewBindings.findChildViewById(rootView, R.id.freeTimes);
      if (freeTimes == null) {
        break missingId;
      }

      id = R.id.goPro;
      LinearLayout goPro = ViewBindings.findChildViewById(rootView, R.id.goPro);
      if (goPro == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title =
          ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAd;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, R.id.watchAd);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new DialogCreateNewStyleBinding((ConstraintLayout) rootView, close, content, cover,
          freeTimes, goPro, next, title, watchAd);
    }
    // Reached only through a break. It reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
