/*
 * Wraps the reported hair result item, whose layout root is itself the only bound view. bind casts
 * the given root to MaterialCardView and stores it twice, as the private root and as the public
 * card field, so both refer to one object. inflate builds the tree from
 * R.layout.item_ai_hair_result_reported before calling bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;

public final class ItemAiHairResultReportedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  private ItemAiHairResultReportedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHairResultReportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHairResultReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_hair_result_reported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHairResultReportedBinding bind(@NonNull View rootView) {
    // No child lookup happens here. Besides a null root, the only failure is a ClassCastException
    // when the root is not a MaterialCardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCardView card = (MaterialCardView) rootView;

    return new ItemAiHairResultReportedBinding((MaterialCardView) rootView, card);
  }
}
