/*
 * Wraps the item_home_template layout: a MaterialCardView root with three required children found
 * by id. bind checks background, cover and proIcon in that order, and the first one missing ends
 * binding with an exception naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView proIcon;

  /**
   * Reached only through bind, after all three views are known to be non-null.
   */
  private ItemHomeTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView background, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the item is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be reported by name.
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

      // Last lookup; if it is null, background and cover were found, so the error names proIcon.
      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root and runs only after the three lookups pass, so
      // another root type throws ClassCastException here.
      return new ItemHomeTemplateBinding((MaterialCardView) rootView, background, cover, proIcon);
    }
    // Turns the stored int id into its resource name, so the message shows which of the three ids
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
