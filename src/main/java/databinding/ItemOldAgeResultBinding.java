/*
 * Binds the item_old_age_result layout, whose root is a CardView holding a background
 * ImageFilterView, a BlurView and four AppCompatImageViews: image, watermark, closeWatermark and
 * report. Inflation passes the tree to bind, which resolves the six children in a fixed order and
 * stores them with the root in public final fields. The cardView field is not looked up: it reuses
 * the root, so it and getRoot() refer to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bramerel.sitcker.editor.R;

import eightbitlab.com.blurview.BlurView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOldAgeResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeWatermark;

  /**
   * Assigned from the root itself in bind rather than from a child lookup, so it duplicates
   * rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatImageView watermark;

  private ItemOldAgeResultBinding(@NonNull CardView rootView, @NonNull ImageFilterView background,
      @NonNull BlurView blurView, @NonNull AppCompatImageView closeWatermark,
      @NonNull CardView cardView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView report, @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.background = background;
    this.blurView = blurView;
    this.closeWatermark = closeWatermark;
    this.cardView = cardView;
    this.image = image;
    this.report = report;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldAgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldAgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_old_age_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldAgeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Six children are checked in the order background, blurView, closeWatermark, image, report,
    // watermark. If, for example, image and report are both absent, the message names image, the
    // earlier one.
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.closeWatermark;
      AppCompatImageView closeWatermark = ViewBindings.findChildViewById(rootView, id);
      if (closeWatermark == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup, so id is not changed here. A wrong root
      // type throws a ClassCastException that escapes the labeled block rather than reaching the
      // missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields hold the
      // same CardView.
      return new ItemOldAgeResultBinding((CardView) rootView, background, blurView, closeWatermark,
          cardView, image, report, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
