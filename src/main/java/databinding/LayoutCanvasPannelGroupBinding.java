/*
 * Binds the canvas panel group layout, whose only required child is a size panel exposed as its
 * own LayoutSizePanelBinding. bind finds that child, null-checks it, and only then lets
 * LayoutSizePanelBinding.bind wrap it. As a result, the outer binding holds a nested binding
 * rather than a view.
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
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/layout_canvas_pannel_group.xml
 */
public final class LayoutCanvasPannelGroupBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The size panel's views are reached through this nested binding's fields.
   */
  @NonNull
  public final LayoutSizePanelBinding sizePanel;

  private LayoutCanvasPannelGroupBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LayoutSizePanelBinding sizePanel
  ) {
    this.rootView = rootView;
    this.sizePanel = sizePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanvasPannelGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanvasPannelGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_canvas_pannel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanvasPannelGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sizePanel;
      // Fetched as a plain View because only its presence is checked here, before the nested bind
      // takes it.
      View sizePanel = ViewBindings.findChildViewById(rootView, id);
      if (sizePanel == null) {
        break missingId;
      }
      // No try/catch surrounds this call, so any exception thrown by the nested bind reaches the
      // caller unchanged.
      LayoutSizePanelBinding binding_sizePanel = LayoutSizePanelBinding.bind(sizePanel);

      return new LayoutCanvasPannelGroupBinding((ConstraintLayout) rootView, binding_sizePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
