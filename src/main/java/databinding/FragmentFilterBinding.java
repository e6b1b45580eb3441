/*
 * Binds the fragment_filter layout's ConstraintLayout root and ten required children into typed
 * final fields. inflate produces the tree and passes it to bind, which looks each child up by
 * resource ID in field order. Once all ten are found, bind calls the private constructor. The
 * children include a ConstraintLayout Group, a seekbar with a separate thumb image, a
 * RecyclerView, loading and error containers, and a Lottie animation view; bind only locates them
 * and sets no state. If any ID is absent from the inflated tree, bind throws and no binding
 * exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.widget.NestedScrollableHost;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditTextView retry;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so it is found by ID like any other
   * child; it controls the visibility of the views it references together.
   */
  @NonNull
  public final Group seekbarGroup;

  @NonNull
  public final AppCompatImageView seekbarThumb;

  @NonNull
  public final PhotoEditTextView strokeWidthValue;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout loadingContainer,
      @NonNull LottieAnimationView lottie, @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull RecyclerView recyclerView, @NonNull PhotoEditTextView retry,
      @NonNull AppCompatSeekBar seekbar, @NonNull Group seekbarGroup,
      @NonNull AppCompatImageView seekbarThumb, @NonNull PhotoEditTextView strokeWidthValue) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.loadingContainer = loadingContainer;
    this.lottie = lottie;
    this.nestedScrollableHost = nestedScrollableHost;
    this.recyclerView = recyclerView;
    this.retry = retry;
    this.seekbar = seekbar;
    this.seekbarGroup = seekbarGroup;
    this.seekbarThumb = seekbarThumb;
    this.strokeWidthValue = strokeWidthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from the layout file alone, without a
    // container to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent only informs its layout params.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each of the ten lookups either assigns its local and continues, or breaks with id naming the
    // absent view. With errorContainer through retry present but seekbar absent, id ends as
    // R.id.seekbar.
    missingId: {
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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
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

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarGroup;
      // The local is typed as Group, so a view of an unrelated type under this ID fails with
      // ClassCastException at this assignment rather than yielding null.
      Group seekbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGroup == null) {
        break missingId;
      }

      id = R.id.seekbarThumb;
      AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarThumb == null) {
        break missingId;
      }

      id = R.id.strokeWidthValue;
      PhotoEditTextView strokeWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (strokeWidthValue == null) {
        break missingId;
      }

      // Runs only after all ten children are non-null; the root cast assumes fragment_filter's top
      // element is a ConstraintLayout.
      return new FragmentFilterBinding((ConstraintLayout) rootView, errorContainer, loadingContainer,
          lottie, nestedScrollableHost, recyclerView, retry, seekbar, seekbarGroup, seekbarThumb,
          strokeWidthValue);
    }
    // getResourceName maps the failed ID back to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
