/*
 * Gives typed access to the item_ai_hari_result layout, whose root is a CardView. bind finds five
 * required children by id, in field order, and stops at the first missing one with an exception
 * naming it. The card field is not looked up: it is the root itself, so card and getRoot() return
 * the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import eightbitlab.com.blurview.BlurView;

public final class ItemAiHariResultBinding implements ViewBinding {
  /**
   * Declared as CardView, so the layout's top element must be a CardView or a subclass for the
   * casts in bind to pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeWatermark;

  /**
   * Same object as rootView; it is set by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatImageView watermark;

  private ItemAiHariResultBinding(@NonNull CardView rootView, @NonNull ImageFilterView background,
      @NonNull BlurView blurView, @NonNull AppCompatImageView closeWatermark,
      @NonNull CardView card, @NonNull AppCompatImageView image, @NonNull AppCompatImageView report,
      @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.background = background;
    this.blurView = blurView;
    this.closeWatermark = closeWatermark;
    this.card = card;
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
  public static ItemAiHariResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHariResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed so the item gets layout params for that container, and attachToParent
    // false leaves adding it to the caller.
    View root = inflater.inflate(R.layout.item_ai_hari_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHariResultBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be reported by name.
    int id;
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

      // findChildViewById never returns the root, so the root is cast to give card; id keeps the
      // previous value, which is harmless because nothing can fail at this step.
      CardView card = (CardView) rootView;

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

      // Runs only after all five lookups are non-null, for example after watermark, the last one
      // checked, has been found.
      return new ItemAiHariResultBinding((CardView) rootView, background, blurView, closeWatermark,
          card, image, report, watermark);
    }
    // id still holds the failed lookup, such as R.id.image when background, blurView and
    // closeWatermark were found but image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
