/*
 * Binds the item_home_age_template layout, whose root is a MaterialCardView containing a
 * background image, a cover, a pro icon and a PhotoEditTextView title. The inflate overloads
 * create the tree and call bind. bind looks up the four children in declaration order and stops at
 * the first one absent; otherwise it wraps them with the root in a new instance.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeAgeTemplateBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card without a cast by the caller.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final AppCompatImageView proIcon;

  @NonNull
  public final PhotoEditTextView title;

  private ItemHomeAgeTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView background, @NonNull ImageFilterView cover,
      @NonNull AppCompatImageView proIcon, @NonNull PhotoEditTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cover = cover;
    this.proIcon = proIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAgeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAgeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card root itself. The parent, if given,
    // only shapes its layout params until addView runs below.
    View root = inflater.inflate(R.layout.item_home_age_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAgeTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the id of the first missing view out to the exception. If
    // background is absent, cover, proIcon and title are never looked up.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemHomeAgeTemplateBinding((MaterialCardView) rootView, background, cover, proIcon,
          title);
    }
    // getResourceName yields the view's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
