/*
 * Gives non-null access to the fragment_template_list layout: two LinearLayout containers, a
 * LottieAnimationView, a RecyclerView and a PhotoEditTextView named retry, under a
 * ConstraintLayout root. The inflate overloads create the layout and hand its root to bind, which
 * checks the five ids in declaration order and throws a NullPointerException with the resource
 * name of the first one it cannot find. When a container is known, the three-argument inflate lets
 * the inflater take layout params from it, while attaching stays the caller's choice through
 * attachToParent.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTemplateListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditTextView retry;

  /**
   * Only bind calls this, once all five views were found.
   */
  private FragmentTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout loadingContainer,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView recyclerView,
      @NonNull PhotoEditTextView retry) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.loadingContainer = loadingContainer;
    this.lottie = lottie;
    this.recyclerView = recyclerView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; the first null ends the block with id still
      // set to that view's id.
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // ActivitySplashBinding looks up the same lottie id, but the search is limited to this
      // rootView's children, so each binding finds the view in its own tree.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry;
      PhotoEditTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new FragmentTemplateListBinding((ConstraintLayout) rootView, errorContainer,
          loadingContainer, lottie, recyclerView, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
