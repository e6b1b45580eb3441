/*
 * Gives typed access to the seven child views of the dialog_unlock_material layout, beneath a
 * ConstraintLayout root. inflate builds the layout, may add it to a parent, and then hands the
 * root to bind. bind resolves each id in turn and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUnlockMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout freeTry;

  @NonNull
  public final PhotoEditTextView removeAds;

  @NonNull
  public final PhotoEditTextView title;

  private DialogUnlockMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView close,
      @NonNull PhotoEditTextView content, @NonNull AppCompatImageView cover,
      @NonNull LinearLayout freeTry, @NonNull PhotoEditTextView removeAds,
      @NonNull PhotoEditTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.freeTry = freeTry;
    this.removeAds = removeAds;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_unlock_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockMaterialBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.freeTry;
      LinearLayout freeTry = ViewBindings.findChildViewById(rootView, id);
      if (freeTry == null) {
        break missingId;
      }

      id = R.id.removeAds;
      PhotoEditTextView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // seven lookups have succeeded.
      return new DialogUnlockMaterialBinding((ConstraintLayout) rootView, background, close, content,
          cover, freeTry, removeAds, title);
    }
    // For example, if freeTry is absent, the block exits with id equal to R.id.freeTry and the
    // message ends in that view's resource name. The later removeAds and title are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
