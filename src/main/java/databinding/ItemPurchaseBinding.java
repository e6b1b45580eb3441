/*
 * Gives typed access to the five child views of the item_purchase layout: a background view, a
 * checkbox image, two text views and a popular image. Inflation goes through bind. bind fails with
 * a NullPointerException naming the first missing id, and otherwise wraps the ConstraintLayout
 * root and its children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the bgSub id satisfies the lookup.
   */
  @NonNull
  public final View bgSub;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView popular;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSub,
      @NonNull AppCompatImageView checkbox, @NonNull TextView desc, @NonNull TextView name,
      @NonNull AppCompatImageView popular) {
    this.rootView = rootView;
    this.bgSub = bgSub;
    this.checkbox = checkbox;
    this.desc = desc;
    this.name = name;
    this.popular = popular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the returned view is the item's root, which bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means all five views exist; any earlier break leaves id
    // naming the one that did not.
    missingId: {
      id = R.id.bgSub;
      View bgSub = ViewBindings.findChildViewById(rootView, id);
      if (bgSub == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popular;
      AppCompatImageView popular = ViewBindings.findChildViewById(rootView, id);
      if (popular == null) {
        break missingId;
      }

      return new ItemPurchaseBinding((ConstraintLayout) rootView, bgSub, checkbox, desc, name,
          popular);
    }
    // Resolving the id to its resource name makes the exception show the view's name rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
