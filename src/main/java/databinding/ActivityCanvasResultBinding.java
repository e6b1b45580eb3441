/*
 * Gives typed access to the views of the activity_canvas_result layout, so callers hold direct
 * references instead of searching by ID. The two inflate overloads inflate the layout and pass its
 * root to bind. bind checks each required child in a fixed order, wraps the saveSuccessContainer
 * child in a DialogSaveSuccessBinding, and calls the private constructor, which only stores the
 * references. The result is fixed once built; a layout missing any listed ID produces an
 * exception, never a binding with holes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class ActivityCanvasResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiArtRecyclerView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View bottomTitle;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView closeWatermark;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final AppCompatImageView enhancerIcon;

  @NonNull
  public final PhotoEditTextView enhancerText;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final LinearLayout save;

  /**
   * This is the nested binding object, not a View; the dialog's own children are reached through
   * it, and it is built from the view with ID saveSuccessContainer.
   */
  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final AppCompatImageView watermark;

  private ActivityCanvasResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aiArtRecyclerView, @NonNull AppCompatImageView back,
      @NonNull View bottomTitle, @NonNull GoProAnimationImageView btnPro,
      @NonNull AppCompatImageView closeWatermark, @NonNull LinearLayout enhancer,
      @NonNull AppCompatImageView enhancerIcon, @NonNull PhotoEditTextView enhancerText,
      @NonNull AppCompatImageView home, @NonNull ImageFilterView image,
      @NonNull LinearLayout save, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
      @NonNull LinearLayout share, @NonNull Space toolBarSpace,
      @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.aiArtRecyclerView = aiArtRecyclerView;
    this.back = back;
    this.bottomTitle = bottomTitle;
    this.btnPro = btnPro;
    this.closeWatermark = closeWatermark;
    this.enhancer = enhancer;
    this.enhancerIcon = enhancerIcon;
    this.enhancerText = enhancerText;
    this.home = home;
    this.image = image;
    this.save = save;
    this.saveSuccessContainer = saveSuccessContainer;
    this.share = share;
    this.toolBarSpace = toolBarSpace;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanvasResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment, so the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanvasResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching; a non-null parent still supplies layout
    // params. Attaching is done below with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_canvas_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a missing child throws after the root was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCanvasResultBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every check breaks to the code after this block with id set to the ID that failed. Because
    // aiArtRecyclerView is checked first and watermark last, a layout missing both reports
    // aiArtRecyclerView.
    missingId: {
      id = R.id.aiArtRecyclerView;
      // findChildViewById searches below rootView, and the local's declared type fixes the cast,
      // so a child with this ID but another class throws ClassCastException rather than yielding
      // null.
      RecyclerView aiArtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiArtRecyclerView == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      View bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.closeWatermark;
      AppCompatImageView closeWatermark = ViewBindings.findChildViewById(rootView, id);
      if (closeWatermark == null) {
        break missingId;
      }

      id = R.id.enhancer;
      LinearLayout enhancer = ViewBindings.findChildViewById(rootView, id);
      if (enhancer == null) {
        break missingId;
      }

      id = R.id.enhancerIcon;
      AppCompatImageView enhancerIcon = ViewBindings.findChildViewById(rootView, id);
      if (enhancerIcon == null) {
        break missingId;
      }

      id = R.id.enhancerText;
      PhotoEditTextView enhancerText = ViewBindings.findChildViewById(rootView, id);
      if (enhancerText == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveSuccessContainer;
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      // The field stores what DialogSaveSuccessBinding.bind returns for this container, not the raw view. This
      // runs only after the container was found.
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      // The nested bind above runs first, so any exception it throws surfaces before share,
      // toolBarSpace or watermark are looked up.
      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all sixteen lookups succeeded.
      return new ActivityCanvasResultBinding((ConstraintLayout) rootView, aiArtRecyclerView, back,
          bottomTitle, btnPro, closeWatermark, enhancer, enhancerIcon, enhancerText, home, image,
          save, binding_saveSuccessContainer, share, toolBarSpace, watermark);
    }
    // Only a break reaches here, so id names the first missing child; getResourceName gives the
    // full package:type/name string that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
