/*
 * Gives typed access to the views of the item_filter layout. Both inflate overloads end in bind,
 * which finds each of seven required children by ID in a fixed order and passes them to the
 * private constructor. The first missing ID stops the lookups and is named in a
 * NullPointerException, so a binding is never returned with holes. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PhotoEditTextView name;

  @NonNull
  public final AppCompatImageView originalIcon;

  @NonNull
  public final AppCompatImageView proIcon;

  @NonNull
  public final AppCompatImageView selectedBackground;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView downloadIcon, @NonNull ProgressBar loading,
      @NonNull PhotoEditTextView name, @NonNull AppCompatImageView originalIcon,
      @NonNull AppCompatImageView proIcon, @NonNull AppCompatImageView selectedBackground) {
    this.rootView = rootView;
    this.cover = cover;
    this.downloadIcon = downloadIcon;
    this.loading = loading;
    this.name = name;
    this.originalIcon = originalIcon;
    this.proIcon = proIcon;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only lends layout params, and attaching
    // happens through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id left at the ID that failed; cover is checked first and
    // selectedBackground last, so a layout missing both reports cover.
    missingId: {
      id = R.id.cover;
      // The variable's type sets the cast, so a child with this ID that is not an ImageFilterView
      // throws ClassCastException here instead of giving null.
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.originalIcon;
      AppCompatImageView originalIcon = ViewBindings.findChildViewById(rootView, id);
      if (originalIcon == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      AppCompatImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // All seven lookups can succeed and this cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemFilterBinding((ConstraintLayout) rootView, cover, downloadIcon, loading, name,
          originalIcon, proIcon, selectedBackground);
    }
    // Reached only through a break; getResourceName turns the failed id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
