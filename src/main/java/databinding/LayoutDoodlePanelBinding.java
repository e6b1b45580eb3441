/*
 * Binds the eight child views of R.layout.layout_doodle_panel into final fields: four image views,
 * two RecyclerViews, an IndicatorSeekBar and a LinearLayout. Both inflate overloads end in bind,
 * which searches under the root for each id in turn. It either builds the binding around the root
 * cast to ConstraintLayout or throws a NullPointerException naming the first absent id. Once
 * built, the binding only exposes these views and does no work of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutDoodlePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearModel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final IndicatorSeekBar doodleWidthSeekbar;

  @NonNull
  public final AppCompatImageView paintModel;

  @NonNull
  public final RecyclerView paintStyleRecyclerView;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Four AppCompatImageView and two RecyclerView parameters share types, so only position decides
   * which field each view lands in. bind passes them in field order.
   */
  private LayoutDoodlePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearModel, @NonNull AppCompatImageView close,
      @NonNull RecyclerView colorRecyclerView, @NonNull AppCompatImageView confirm,
      @NonNull IndicatorSeekBar doodleWidthSeekbar, @NonNull AppCompatImageView paintModel,
      @NonNull RecyclerView paintStyleRecyclerView, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.clearModel = clearModel;
    this.close = close;
    this.colorRecyclerView = colorRecyclerView;
    this.confirm = confirm;
    this.doodleWidthSeekbar = doodleWidthSeekbar;
    this.paintModel = paintModel;
    this.paintStyleRecyclerView = paintStyleRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoodlePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoodlePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_doodle_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoodlePanelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id tracks the lookup in progress so the code after the block can name the view that caused
    // the break. Lookups run alphabetically, so if close and toolbar are both missing, the
    // exception names close.
    missingId: {
      id = R.id.clearModel;
      AppCompatImageView clearModel = ViewBindings.findChildViewById(rootView, id);
      if (clearModel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.doodleWidthSeekbar;
      IndicatorSeekBar doodleWidthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (doodleWidthSeekbar == null) {
        break missingId;
      }

      id = R.id.paintModel;
      AppCompatImageView paintModel = ViewBindings.findChildViewById(rootView, id);
      if (paintModel == null) {
        break missingId;
      }

      id = R.id.paintStyleRecyclerView;
      RecyclerView paintStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paintStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The cast fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutDoodlePanelBinding((ConstraintLayout) rootView, clearModel, close,
          colorRecyclerView, confirm, doodleWidthSeekbar, paintModel, paintStyleRecyclerView,
          toolbar);
    }
    // Converts the missing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
