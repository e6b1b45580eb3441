/*
 * Inflates or wraps the layout_empty layout and keeps typed references to two text views and an
 * icon under its ConstraintLayout root. bind verifies all three children by id and returns a
 * binding only when they exist. The inflate overloads build the view tree and hand it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final PhotoEditTextView desc;

  @NonNull public final PhotoEditTextView goCreate;

  @NonNull public final AppCompatImageView icon;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoEditTextView desc,
      @NonNull PhotoEditTextView goCreate, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.desc = desc;
    this.goCreate = goCreate;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Checks desc, then goCreate, then icon. A break leaves id on the first absent one, so with
    // goCreate missing the message names goCreate's resource even if icon is missing too.
    missingId: {
      id = R.id.desc;
      PhotoEditTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goCreate;
      PhotoEditTextView goCreate = ViewBindings.findChildViewById(rootView, id);
      if (goCreate == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) rootView, desc, goCreate, icon);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
