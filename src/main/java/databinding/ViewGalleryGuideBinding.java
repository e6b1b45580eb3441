/*
 * Inflates or wraps the view_gallery_guide layout and keeps typed references to an image view, a
 * plain View and a TextView under its ConstraintLayout root. bind confirms all three children by
 * id before building the binding, and both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ViewGalleryGuideBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView bgTxt;

  /**
   * Bound as a plain View, so only generic View methods are available without casting.
   */
  @NonNull public final View dottedDev;

  @NonNull public final TextView skip;

  private ViewGalleryGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTxt, @NonNull View dottedDev, @NonNull TextView skip) {
    this.rootView = rootView;
    this.bgTxt = bgTxt;
    this.dottedDev = dottedDev;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. addView attaches afterwards only when attachToParent is
    // true, and it throws NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.view_gallery_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Looks up bgTxt, dottedDev and skip in turn. If dottedDev is absent, id holds R.id.dottedDev
    // at the break and skip is never searched.
    missingId: {
      id = R.id.bgTxt;
      AppCompatImageView bgTxt = ViewBindings.findChildViewById(rootView, id);
      if (bgTxt == null) {
        break missingId;
      }

      id = R.id.dottedDev;
      View dottedDev = ViewBindings.findChildViewById(rootView, id);
      if (dottedDev == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewGalleryGuideBinding((ConstraintLayout) rootView, bgTxt, dottedDev, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
