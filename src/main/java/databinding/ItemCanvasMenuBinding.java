/*
 * Binds the item_canvas_menu layout, whose root is a LinearLayout, to its icon, name and
 * replaceIcon children. Either inflate path ends in bind, which returns a binding only when all
 * three children are found and otherwise throws, naming the first one that is absent.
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

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCanvasMenuBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final PhotoEditTextView name;

  /**
   * ImageFilterView from the ConstraintLayout utils package is an ImageView, so the usual image
   * setters apply to it.
   */
  @NonNull
  public final ImageFilterView replaceIcon;

  private ItemCanvasMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull PhotoEditTextView name, @NonNull ImageFilterView replaceIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.replaceIcon = replaceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanvasMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.item_canvas_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCanvasMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // The order icon, name, replaceIcon decides which id is reported; if name and replaceIcon are
    // both missing, the message names name.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.name;
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.replaceIcon;
      ImageFilterView replaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (replaceIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new ItemCanvasMenuBinding((LinearLayout) rootView, icon, name, replaceIcon);
    }
    // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
