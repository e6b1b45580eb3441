/*
 * Binds the layout_border_panel layout: two seekbars, each paired with an image, plus a done
 * label, an icon and a toolbar spacer. inflate creates the tree and passes its root to bind. bind
 * resolves all seven children in order and builds the binding, or throws naming the first child it
 * cannot find. The fields are final, so a binding stays tied to the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.warkiz.widget.IndicatorSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBorderPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cornerIcon;

  /**
   * cornerSeekbar and pandingSeekbar are IndicatorSeekBar widgets from a third-party library;
   * their range and listeners are not configured in this class.
   */
  @NonNull
  public final IndicatorSeekBar cornerSeekbar;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView pandingIcon;

  @NonNull
  public final IndicatorSeekBar pandingSeekbar;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space toolBarSpace;

  /**
   * Private; instances come only from bind, after every view has been checked.
   */
  private LayoutBorderPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cornerIcon, @NonNull IndicatorSeekBar cornerSeekbar,
      @NonNull PhotoEditTextView done, @NonNull AppCompatImageView icon,
      @NonNull ImageView pandingIcon, @NonNull IndicatorSeekBar pandingSeekbar,
      @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.cornerIcon = cornerIcon;
    this.cornerSeekbar = cornerSeekbar;
    this.done = done;
    this.icon = icon;
    this.pandingIcon = pandingIcon;
    this.pandingSeekbar = pandingSeekbar;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBorderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBorderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the panel root itself rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.layout_border_panel, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBorderPanelBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // If cornerIcon is present and cornerSeekbar is missing, id holds R.id.cornerSeekbar at the
    // break, and that name appears in the message.
    missingId: {
      id = R.id.cornerIcon;
      ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.cornerSeekbar;
      IndicatorSeekBar cornerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (cornerSeekbar == null) {
        break missingId;
      }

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

      id = R.id.pandingIcon;
      ImageView pandingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pandingIcon == null) {
        break missingId;
      }

      id = R.id.pandingSeekbar;
      IndicatorSeekBar pandingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (pandingSeekbar == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutBorderPanelBinding((ConstraintLayout) rootView, cornerIcon, cornerSeekbar,
          done, icon, pandingIcon, pandingSeekbar, toolBarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
