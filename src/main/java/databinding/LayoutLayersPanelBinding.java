/*
 * Gives typed access to the eight required children of the layout_layers_panel layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind, which looks each child up by id in
 * field order and fails at the first absent one with an exception naming it. The built object
 * holds only these final references and the root returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.LightingAnimationView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutLayersPanelBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layersLimitContainer;

  /**
   * The layout must declare this class or a subclass for the layersLimitContainerAnim id, since
   * the lookup result is cast to it when assigned in bind.
   */
  @NonNull
  public final LightingAnimationView layersLimitContainerAnim;

  @NonNull
  public final PhotoEditTextView layersLimitText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final PhotoEditTextView unlock;

  private LayoutLayersPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView done, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout layersLimitContainer,
      @NonNull LightingAnimationView layersLimitContainerAnim,
      @NonNull PhotoEditTextView layersLimitText, @NonNull RecyclerView recyclerView,
      @NonNull Space toolBarSpace, @NonNull PhotoEditTextView unlock) {
    this.rootView = rootView;
    this.done = done;
    this.icon = icon;
    this.layersLimitContainer = layersLimitContainer;
    this.layersLimitContainerAnim = layersLimitContainerAnim;
    this.layersLimitText = layersLimitText;
    this.recyclerView = recyclerView;
    this.toolBarSpace = toolBarSpace;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLayersPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLayersPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params are built for the given parent, but it is added only in the next
    // step when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_layers_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLayersPanelBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the view that failed; a full pass returns inside
    // it, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layersLimitContainer;
      LinearLayout layersLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (layersLimitContainer == null) {
        break missingId;
      }

      id = R.id.layersLimitContainerAnim;
      // Example: if done, icon and layersLimitContainer are found but this view is not, id is
      // R.id.layersLimitContainerAnim at the break and the lookups after it are skipped.
      LightingAnimationView layersLimitContainerAnim = ViewBindings.findChildViewById(rootView, id);
      if (layersLimitContainerAnim == null) {
        break missingId;
      }

      id = R.id.layersLimitText;
      PhotoEditTextView layersLimitText = ViewBindings.findChildViewById(rootView, id);
      if (layersLimitText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.unlock;
      PhotoEditTextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // All eight lookups are non-null here; the root cast is the last step that can fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLayersPanelBinding((ConstraintLayout) rootView, done, icon,
          layersLimitContainer, layersLimitContainerAnim, layersLimitText, recyclerView,
          toolBarSpace, unlock);
    }
    // getResourceName gives the package:type/entry form, so an absent unlock view gives a message
    // ending in id/unlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
