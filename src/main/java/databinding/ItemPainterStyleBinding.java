/*
 * Binds one item layout, R.layout.item_painter_style, to its two image views. inflate builds the
 * tree and passes its root to bind. bind finds cover and then selectedBackground by id, and
 * creates the binding only when both exist. If either is missing, bind throws a
 * NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPainterStyleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  /**
   * Set once in the constructor and never null, because bind checks the view before constructing.
   */
  @NonNull
  public final AppCompatImageView selectedBackground;

  private ItemPainterStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull AppCompatImageView selectedBackground) {
    this.rootView = rootView;
    this.cover = cover;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPainterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPainterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the returned view is the item root. If the
    // caller asks to attach, a non-null parent is required, or addView throws.
    View root = inflater.inflate(R.layout.item_painter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPainterStyleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      // Checked only after cover was found. If both views are missing, the message names cover,
      // not this one.
      id = R.id.selectedBackground;
      AppCompatImageView selectedBackground =
          ViewBindings.findChildViewById(rootView, R.id.selectedBackground);
      if (selectedBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new ItemPainterStyleBinding((ConstraintLayout) rootView, cover, selectedBackground);
    }
    // Runs only after a break, turning the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
