/*
 * Binds the fragment_all_tools layout. inflate creates the tree, and bind resolves five required
 * children (bgLogo, btnPro, logo, lvTool, toolbarBackground) into the final fields of a
 * ViewBinding whose root is a ConstraintLayout. The first id that bind cannot find ends the lookup
 * and is reported by resource name, so a fragment gets either a fully populated binding or an
 * exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgLogo;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Only exposed here. No adapter or layout manager is set, so the caller must supply both before
   * any items are shown.
   */
  @NonNull
  public final RecyclerView lvTool;

  /**
   * A FrameLayout here, while ActivityAiPhotoResultBinding declares its toolbarBackground as a
   * Space.
   */
  @NonNull
  public final FrameLayout toolbarBackground;

  private FragmentAllToolsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgLogo,
      @NonNull GoProAnimationImageView btnPro, @NonNull AppCompatImageView logo,
      @NonNull RecyclerView lvTool, @NonNull FrameLayout toolbarBackground) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.btnPro = btnPro;
    this.logo = logo;
    this.lvTool = lvTool;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so the fragment root is returned
    // either way. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_all_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in declaration order, and id always holds the view currently being searched.
    // If both logo and lvTool are missing, the error names logo.
    missingId: {
      id = R.id.bgLogo;
      FrameLayout bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lvTool;
      RecyclerView lvTool = ViewBindings.findChildViewById(rootView, id);
      if (lvTool == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // All five children were found by this point. The cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAllToolsBinding((ConstraintLayout) rootView, bgLogo, btnPro, logo, lvTool,
          toolbarBackground);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
