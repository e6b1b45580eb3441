/*
 * Binds item_ai_photo, whose binding exposes only its ConstraintLayout root because no child views
 * are declared as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAiPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAiPhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list items, pass the RecyclerView as parent with attachToParent false, so the root gets
    // list layout params and the list adds it itself.
    View root = inflater.inflate(R.layout.item_ai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPhotoBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-id path. The only checks are this null test
    // and the cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiPhotoBinding((ConstraintLayout) rootView);
  }
}
