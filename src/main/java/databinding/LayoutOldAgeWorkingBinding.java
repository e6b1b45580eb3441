/*
 * Binds layout_old_age_working, which ActivityOldAgeResultBinding wraps as its inWorking field;
 * inflate also lets it be created on its own. bind resolves nine required ids beneath the given
 * root, wraps goPremiumDev in a DevGoPremiumBinding, and stores the results in final fields. The
 * first absent id ends the lookup with an exception naming it. When this is reached through the
 * outer binding, the root passed in is the inWorking view, so lookups stay inside that subtree and
 * do not match the same ids elsewhere on the screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutOldAgeWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the goPremiumDev view's contents are reached through this
   * object.
   */
  @NonNull
  public final DevGoPremiumBinding goPremiumDev;

  @NonNull
  public final AppCompatImageView ivScaning;

  /**
   * ImageFilterView is the ConstraintLayout utility ImageView that adds effects such as rounded
   * corners and saturation; mark uses the same type.
   */
  @NonNull
  public final ImageFilterView ivWorkPreview;

  @NonNull
  public final ImageFilterView mark;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressDev;

  @NonNull
  public final ImageView progressFire;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvProgress;

  /**
   * Called only from bind, once the nested binding exists and every view has been found.
   */
  private LayoutOldAgeWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DevGoPremiumBinding goPremiumDev, @NonNull AppCompatImageView ivScaning,
      @NonNull ImageFilterView ivWorkPreview, @NonNull ImageFilterView mark,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressDev,
      @NonNull ImageView progressFire, @NonNull TextView tvCreating, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.goPremiumDev = goPremiumDev;
    this.ivScaning = ivScaning;
    this.ivWorkPreview = ivWorkPreview;
    this.mark = mark;
    this.progressBar = progressBar;
    this.progressDev = progressDev;
    this.progressFire = progressFire;
    this.tvCreating = tvCreating;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldAgeWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldAgeWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so the layout root is returned even when it
    // is attached. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_old_age_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldAgeWorkingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id tracks the view being searched, so a break reports the first absent one in this order.
    // For example, with mark and tvCreating both missing, mark is reported.
    missingId: {
      id = R.id.goPremiumDev;
      View goPremiumDev = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumDev == null) {
        break missingId;
      }
      // DevGoPremiumBinding.bind runs before ivScaning is searched, so an exception from it
      // surfaces ahead of any missing-view error for later ids.
      DevGoPremiumBinding binding_goPremiumDev = DevGoPremiumBinding.bind(goPremiumDev);

      id = R.id.ivScaning;
      // A view of another type under this id throws ClassCastException; only a null result from
      // ViewBindings.findChildViewById becomes the missing-view error.
      AppCompatImageView ivScaning = ViewBindings.findChildViewById(rootView, id);
      if (ivScaning == null) {
        break missingId;
      }

      id = R.id.ivWorkPreview;
      ImageFilterView ivWorkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPreview == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageFilterView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDev;
      LinearLayout progressDev = ViewBindings.findChildViewById(rootView, id);
      if (progressDev == null) {
        break missingId;
      }

      id = R.id.progressFire;
      ImageView progressFire = ViewBindings.findChildViewById(rootView, id);
      if (progressFire == null) {
        break missingId;
      }

      id = R.id.tvCreating;
      TextView tvCreating = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine lookups. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutOldAgeWorkingBinding((ConstraintLayout) rootView, binding_goPremiumDev,
          ivScaning, ivWorkPreview, mark, progressBar, progressDev, progressFire, tvCreating,
          tvProgress);
    }
    // When called from ActivityOldAgeResultBinding.bind, this exception escapes through that
    // method and names the inner view, not inWorking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
