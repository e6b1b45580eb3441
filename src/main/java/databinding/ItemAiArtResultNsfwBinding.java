/*
 * Holds the single MaterialCardView named container from the item_ai_art_result_nsfw layout, along
 * with its ConstraintLayout root. Inflation feeds bind, which does the one lookup and either
 * returns the holder or throws with the resource name of the absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiArtResultNsfwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  private ItemAiArtResultNsfwBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiArtResultNsfwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiArtResultNsfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attachment is left to the addView below, so
    // passing true requires a non-null parent.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.item_ai_art_result_nsfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiArtResultNsfwBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, matching the type getRoot
      // returns.
      return new ItemAiArtResultNsfwBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
