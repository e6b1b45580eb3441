/*
 * Wraps the item_ai_tools_lottie layout, whose root is a MaterialCardView, and hands out typed
 * references to its LottieAnimationView and its PhotoEditTextView. Both inflate overloads end in
 * bind, which looks up each child by id once, so callers read the public fields instead of
 * searching the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiToolsLottieBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PhotoEditTextView name;

  private ItemAiToolsLottieBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView lottie, @NonNull PhotoEditTextView name) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiToolsLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and the root's XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiToolsLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // needs; parent still supplies layout params, and attaching is done by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.item_ai_tools_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiToolsLottieBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.name;
      PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both children were found by this point; the layout's root must be a MaterialCardView, or
      // the cast throws ClassCastException.
      return new ItemAiToolsLottieBinding((MaterialCardView) rootView, lottie, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
