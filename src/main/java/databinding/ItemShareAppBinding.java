/*
 * Binds the item_share_app layout, a LinearLayout root with a name text and an icon. inflate
 * creates the tree and passes its root to bind, which finds both children by id and throws, naming
 * the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final AppCompatImageView icon;

  private ItemShareAppBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.appName = appName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always receives the item root. An attach
    // request needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareAppBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing appName is reported even if icon is absent too, because the
    // check for icon is never reached.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemShareAppBinding((LinearLayout) rootView, appName, icon);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
