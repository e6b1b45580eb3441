/*
 * Inflates or wraps the activity_template_list layout and keeps final, typed references to six of
 * its child views so callers avoid repeated lookups. Both inflate overloads end in bind, which
 * resolves every child by id under the given root. bind calls the private constructor only when
 * all six exist. getRoot then returns the same ConstraintLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection unused*/
public final class ActivityTemplateListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView back;

  @NonNull public final AppCompatImageView btnPro;

  @NonNull public final PhotoEditTextView categoryName;

  @NonNull public final TabLayout tabBar;

  @NonNull public final Space toolBarSpace;

  @NonNull public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after each argument has been checked for null, so every field holds a
   * real view.
   */
  private ActivityTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView btnPro,
      @NonNull PhotoEditTextView categoryName, @NonNull TabLayout tabBar,
      @NonNull Space toolBarSpace, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnPro = btnPro;
    this.categoryName = categoryName;
    this.tabBar = tabBar;
    this.toolBarSpace = toolBarSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build matching layout params.
    // Attaching is always done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_template_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code,
    // and reaching the return means all six views were found. For example, if back exists but
    // btnPro does not, id still holds R.id.btnPro at the break.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnPro;
      AppCompatImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.categoryName;
      PhotoEditTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTemplateListBinding((ConstraintLayout) rootView, back, btnPro,
          categoryName, tabBar, toolBarSpace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
