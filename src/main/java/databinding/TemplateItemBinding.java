/*
 * Binds item_template, a ConstraintLayout item with two ImageFilterView layers, background and
 * cover, and a pro icon. inflate creates the item and bind resolves the three children, returning
 * the holder or throwing with the name of the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TemplateItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView proIcon;

  private TemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; with a
    // parent, the three-argument form lets the inflater derive them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies layout params only; the root is attached with
    // addView below when requested.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      // Built only after background, cover and proIcon all resolved; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new TemplateItemBinding((ConstraintLayout) rootView, background, cover, proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
