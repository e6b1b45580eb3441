/*
 * Gives typed access to the three required children of the fragment_a_i_photo_details_list layout.
 * inflate passes the new root to bind, which finds loadingView, lottie and rvContent in that order
 * and builds the binding, or throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;

public final class FragmentAIPhotoDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentAIPhotoDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingView, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottie = lottie;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAIPhotoDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAIPhotoDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate; when requested, addView does it and parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_a_i_photo_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAIPhotoDetailsListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // With loadingView and rvContent both absent, the break leaves id at loadingView, since it is
    // checked first.
    missingId: {
      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAIPhotoDetailsListBinding((ConstraintLayout) rootView, loadingView, lottie,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
