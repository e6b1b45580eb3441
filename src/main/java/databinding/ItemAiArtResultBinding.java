/*
 * Holds typed references to the views of the AI art result item, built from
 * R.layout.item_ai_art_result. inflate builds the tree and calls bind, which looks up eleven child
 * views by id in a fixed order and stores them in final fields. The error area is not stored as a
 * view: it goes to LayoutNetworkErrorBinding.bind so its own children are bound too. A missing id
 * ends bind with a NullPointerException naming that id, and the root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;
import androidx.viewbinding.ViewBinding;

public final class ItemAiArtResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeWatermark;

  @NonNull
  public final CardView container;

  /**
   * Holds the LayoutNetworkErrorBinding built from the errorContainer view, not the raw view.
   */
  @NonNull
  public final LayoutNetworkErrorBinding errorContainer;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group loadingContainer;

  @NonNull
  public final PhotoEditTextView loadingText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatImageView watermark;

  /**
   * For errorContainer this takes the nested binding, not the error view. Views are matched by
   * position, and four parameters are AppCompatImageView, so the argument order must match the
   * field order.
   */
  private ItemAiArtResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull BlurView blurView,
      @NonNull AppCompatImageView closeWatermark, @NonNull CardView container,
      @NonNull LayoutNetworkErrorBinding errorContainer, @NonNull AppCompatImageView image,
      @NonNull Group loadingContainer, @NonNull PhotoEditTextView loadingText,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatImageView report,
      @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.background = background;
    this.blurView = blurView;
    this.closeWatermark = closeWatermark;
    this.container = container;
    this.errorContainer = errorContainer;
    this.image = image;
    this.loadingContainer = loadingContainer;
    this.loadingText = loadingText;
    this.lottie = lottie;
    this.report = report;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_art_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. Checks
    // run alphabetically, so if both image and lottie are absent, the message names image.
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

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Looked up as a plain View because only the binding built from it is kept.
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Built only after the null check, so LayoutNetworkErrorBinding.bind receives only a view that was found.
      LayoutNetworkErrorBinding binding_errorContainer = LayoutNetworkErrorBinding.bind(errorContainer);

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      Group loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingText;
      PhotoEditTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      // Runs only after all eleven lookups returned views. binding_errorContainer fills the slot
      // that becomes the errorContainer field.
      return new ItemAiArtResultBinding((ConstraintLayout) rootView, background, blurView,
          closeWatermark, container, binding_errorContainer, image, loadingContainer, loadingText,
          lottie, report, watermark);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
