/*
 * Gives typed access to the views of the activity_adjust layout. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id in a
 * fixed order, leaves its labeled block at the first absent one, and throws with that id's
 * resource name. When all are present, it passes them to the private constructor, and getRoot
 * later returns the same root object bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.warkiz.widget.IndicatorSeekBar;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_adjust. huePanel is kept as a nested HslPanelBinding rather than a View.
 * bind fills every field or throws.
 */
public final class ActivityAdjustBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, typed as the layout's root class so getRoot returns it
   * without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final HslPanelBinding huePanel;

  @NonNull
  public final RecyclerView menuBar;

  @NonNull
  public final AppCompatImageView origin;

  @NonNull
  public final AppCompatImageView originImage;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final PhotoEditTextView text;

  @NonNull
  public final View toolBarSpace;

  @NonNull
  public final IndicatorSeekBar twoWaySeekbar;

  @NonNull
  public final ImageFilterView warmthBackground;

  @NonNull
  public final IndicatorSeekBar warmthSeekbar;

  @NonNull
  public final Group warmthSeekbarGroup;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed a null check
   * before it gets here.
   */
  private ActivityAdjustBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout bottom,
      @NonNull PhotoEditTextView done, @NonNull GPUImageView gpuImage,
      @NonNull HslPanelBinding huePanel, @NonNull RecyclerView menuBar,
      @NonNull AppCompatImageView origin, @NonNull AppCompatImageView originImage,
      @NonNull AppCompatImageView reset, @NonNull IndicatorSeekBar seekbar,
      @NonNull PhotoEditTextView text, @NonNull View toolBarSpace,
      @NonNull IndicatorSeekBar twoWaySeekbar, @NonNull ImageFilterView warmthBackground,
      @NonNull IndicatorSeekBar warmthSeekbar, @NonNull Group warmthSeekbarGroup) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.done = done;
    this.gpuImage = gpuImage;
    this.huePanel = huePanel;
    this.menuBar = menuBar;
    this.origin = origin;
    this.originImage = originImage;
    this.reset = reset;
    this.seekbar = seekbar;
    this.text = text;
    this.toolBarSpace = toolBarSpace;
    this.twoWaySeekbar = twoWaySeekbar;
    this.warmthBackground = warmthBackground;
    this.warmthSeekbar = warmthSeekbar;
    this.warmthSeekbarGroup = warmthSeekbarGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and parent only supplies layout
    // params for the new root. Attaching is done by hand on the next lines, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this holds the id of the
    // first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.back;
      // The imported R and the fully qualified com.bramerel.sitcker.editor.R used below are the
      // same class. The generic lookup casts its result to the local's type, so a view found under
      // this id but of another class throws ClassCastException instead of reaching the null check.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.gpuImage;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.huePanel;
      // Fetched as a plain View. The null check must run before HslPanelBinding.bind below, because
      // its result gets no check of its own and goes straight into the constructor.
      View huePanel = ViewBindings.findChildViewById(rootView, id);
      if (huePanel == null) {
        break missingId;
      }
      // This call sits between the lookups, so menuBar and every later view are searched only if
      // it returns.
      HslPanelBinding binding_huePanel = HslPanelBinding.bind(huePanel);

      id = com.bramerel.sitcker.editor.R.id.menuBar;
      RecyclerView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.origin;
      AppCompatImageView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.originImage;
      AppCompatImageView originImage = ViewBindings.findChildViewById(rootView, id);
      if (originImage == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.reset;
      AppCompatImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.text;
      PhotoEditTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      View toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.twoWaySeekbar;
      IndicatorSeekBar twoWaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (twoWaySeekbar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.warmthBackground;
      ImageFilterView warmthBackground = ViewBindings.findChildViewById(rootView, id);
      if (warmthBackground == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.warmthSeekbar;
      IndicatorSeekBar warmthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (warmthSeekbar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.warmthSeekbarGroup;
      Group warmthSeekbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (warmthSeekbarGroup == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found, so a root that is not a
      // CoordinatorLayout throws ClassCastException even when all children exist.
      return new ActivityAdjustBinding((CoordinatorLayout) rootView, back, bottom, done, gpuImage,
          binding_huePanel, menuBar, origin, originImage, reset, seekbar, text, toolBarSpace,
          twoWaySeekbar, warmthBackground, warmthSeekbar, warmthSeekbarGroup);
    }
    // Reached only by a break. getResourceName turns the saved numeric id into its
    // package:type/name form for the message. For example, if only reset is absent, the message
    // ends with the reset id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
