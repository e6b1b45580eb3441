/*
 * Binds the fragment_ai_photo layout, giving typed access to its pro button, logo, tab bar,
 * toolbar background and pager. inflate creates the tree without letting the inflater attach it,
 * optionally adds it to the parent, then calls bind. bind resolves the six children in a fixed
 * order and builds the binding only when all of them are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAiPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignment in bind casts the found view to GoProAnimationImageView, so the layout must
   * declare that class or a subclass for this id.
   */
  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View tabBarBackground;

  /**
   * tabLayout and viewPager are held separately; no link between them, such as a tab mediator, is
   * made in this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAiPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoProAnimationImageView btnPro, @NonNull AppCompatImageView logo,
      @NonNull View tabBarBackground, @NonNull TabLayout tabLayout,
      @NonNull View toolbarBackground, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.logo = logo;
    this.tabBarBackground = tabBarBackground;
    this.tabLayout = tabLayout;
    this.toolbarBackground = toolbarBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build LayoutParams
    // matching the parent's type.
    View root = inflater.inflate(R.layout.fragment_ai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // A break leaves id at the first missing view in the order btnPro, logo, tabBarBackground,
    // tabLayout, toolbarBackground, viewPager; if both logo and viewPager are missing, logo is the
    // one named.
    missingId: {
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

      id = R.id.tabBarBackground;
      View tabBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBarBackground == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAiPhotoBinding((ConstraintLayout) rootView, btnPro, logo, tabBarBackground,
          tabLayout, toolbarBackground, viewPager);
    }
    // The resource name gives a readable message instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
