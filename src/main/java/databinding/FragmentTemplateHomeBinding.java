/*
 * Binds the fragment_template_home layout to typed fields for its nine child views, including a
 * BlurView, a GoProAnimationImageView and a RecyclerView. inflate creates the layout detached,
 * adds it to the parent on request and passes the root to bind. bind searches for each id in turn
 * and constructs the binding only when all nine are present. Otherwise it throws
 * NullPointerException with the first absent view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Fields are final and fixed at construction, so a binding keeps pointing at the same views for
 * its whole life; rebinding needs a new call to bind.
 */
public final class FragmentTemplateHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgLogo;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final CardView loadingView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout toolbarBackground;

  private FragmentTemplateHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgLogo, @NonNull BlurView blurView,
      @NonNull GoProAnimationImageView btnPro, @NonNull AppCompatImageView btnTop,
      @NonNull AppCompatImageView loadingIcon, @NonNull CardView loadingView,
      @NonNull AppCompatImageView logo, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout toolbarBackground) {
    this.rootView = rootView;
    this.bgLogo = bgLogo;
    this.blurView = blurView;
    this.btnPro = btnPro;
    this.btnTop = btnTop;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's
    // LayoutParams while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_template_home, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here, so callers must pair the two arguments.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure: if both logo and
    // recyclerView were absent, only logo would be reported.
    missingId: {
      id = R.id.bgLogo;
      FrameLayout bgLogo = ViewBindings.findChildViewById(rootView, id);
      if (bgLogo == null) {
        break missingId;
      }

      id = R.id.blurView;
      // The found view is cast to BlurView on assignment, so an id that matches a different view
      // type throws ClassCastException instead of reaching the null check.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnTop;
      AppCompatImageView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.loadingIcon;
      AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CardView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws
      // ClassCastException.
      return new FragmentTemplateHomeBinding((ConstraintLayout) rootView, bgLogo, blurView, btnPro,
          btnTop, loadingIcon, loadingView, logo, recyclerView, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
