/*
 * Inflates or wraps the fragment_gallery_pictures layout and keeps typed references to its loading
 * container, Lottie animation view and RecyclerView. Both inflate overloads funnel into bind. bind
 * looks up each child by id under the given root and returns a binding only if all three are
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class FragmentGalleryPicturesBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout loadingContainer;

  @NonNull public final LottieAnimationView lottie;

  @NonNull public final RecyclerView rvPictures;

  /**
   * Private so that instances come only from bind, which guarantees none of the three views is
   * null.
   */
  private FragmentGalleryPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvPictures) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.lottie = lottie;
    this.rvPictures = rvPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The view is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPicturesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Lookups run in declaration order: loadingContainer, lottie, rvPictures. A break leaves id at
    // the view that was not found, so a layout lacking both lottie and rvPictures reports only
    // lottie.
    missingId: {
      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rvPictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      return new FragmentGalleryPicturesBinding((ConstraintLayout) rootView, loadingContainer,
          lottie, rvPictures);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
