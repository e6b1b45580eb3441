/*
 * Inflates or wraps the item_layer layout and keeps final, typed references to six child views,
 * mostly icons and text views, alongside the ConstraintLayout root. bind resolves each child by id
 * beneath the root and constructs the binding only if none is missing. The inflate overloads just
 * produce a root and delegate to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ItemLayerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * An ImageFilterView rather than a plain ImageView, so callers can use its extra image
   * properties such as saturation, contrast or rounding.
   */
  @NonNull public final ImageFilterView cover;

  @NonNull public final AppCompatImageView delete;

  @NonNull public final AppCompatImageView dragIcon;

  @NonNull public final AppCompatImageView lock;

  @NonNull public final PhotoEditTextView name;

  @NonNull public final PhotoEditTextView text;

  private ItemLayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView dragIcon,
      @NonNull AppCompatImageView lock, @NonNull PhotoEditTextView name,
      @NonNull PhotoEditTextView text) {
    this.rootView = rootView;
    this.cover = cover;
    this.delete = delete;
    this.dragIcon = dragIcon;
    this.lock = lock;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Six lookups run in a fixed order, and a missing view breaks out with id pointing at it. For
    // example, if only lock is absent, cover, delete and dragIcon are found, the break happens at
    // R.id.lock, and the exception names that id.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      AppCompatImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      PhotoEditTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemLayerBinding((ConstraintLayout) rootView, cover, delete, dragIcon, lock, name,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
