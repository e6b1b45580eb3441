/*
 * Binds the views of the AI art progress screen layout to typed final fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and wraps the pro card child in
 * its own nested binding. It constructs the object only after every lookup succeeds, and nothing
 * changes after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/activity_ai_art_process.xml
 */
public final class ActivityAiArtProcessBinding implements ViewBinding {

  /**
   * Root of layout/activity_ai_art_process.xml. proCard is kept as a DevGoPremiumBinding wrapper rather
   * than a plain view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once from bind's lookups and is never null, because bind
   * throws before the constructor runs when any required view is absent.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final CardView imageContainer;

  /**
   * Holds a nested binding object rather than a View, so this card's inner views are reached
   * through that object's fields.
   */
  @NonNull
  public final DevGoPremiumBinding proCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView progressFire;

  @NonNull
  public final AppCompatImageView scanning;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final PhotoEditTextView tvCreating;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so bind is the only path to an instance and the non-null arguments are guaranteed;
   * the parameters arrive in the same order as the lookups.
   */
  private ActivityAiArtProcessBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back,
      @NonNull ImageFilterView image,
      @NonNull CardView imageContainer,
      @NonNull DevGoPremiumBinding proCard,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView progressFire,
      @NonNull AppCompatImageView scanning,
      @NonNull Space toolBarSpace,
      @NonNull PhotoEditTextView tvCreating,
      @NonNull TextView tvProgress
  ) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.imageContainer = imageContainer;
    this.proCard = proCard;
    this.progressBar = progressBar;
    this.progressFire = progressFire;
    this.scanning = scanning;
    this.toolBarSpace = toolBarSpace;
    this.tvCreating = tvCreating;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiArtProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiArtProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the inflater returns the layout root
    // itself, which bind needs, rather than the parent; a non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_ai_art_process,
        parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiArtProcessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each lookup stores its ID in id before
    // searching, so a break leaves id on the exact view that was not found. For example, if back
    // and image exist but imageContainer does not, the block exits with id equal to
    // R.id.imageContainer, and no later lookup runs.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.proCard;
      // proCard is fetched as a plain View and null-checked before DevGoPremiumBinding.bind wraps it.
      // The wrapping is never reached when the view is missing.
      View proCard = ViewBindings.findChildViewById(rootView, id);
      if (proCard == null) {
        break missingId;
      }
      DevGoPremiumBinding binding_proCard = DevGoPremiumBinding.bind(proCard);

      id = com.bramerel.sitcker.editor.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.progressFire;
      AppCompatImageView progressFire =
          ViewBindings.findChildViewById(rootView, id);
      if (progressFire == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.scanning;
      AppCompatImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tvCreating;
      PhotoEditTextView tvCreating = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAiArtProcessBinding((ConstraintLayout) rootView, back, image, imageContainer,
          binding_proCard, progressBar, progressFire, scanning, toolBarSpace, tvCreating,
          tvProgress);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
