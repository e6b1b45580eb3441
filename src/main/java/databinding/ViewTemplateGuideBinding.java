/*
 * Binds the view_template_guide layout, whose root is a ConstraintLayout. inflate builds the tree
 * and passes the root to bind, which looks up each child by id in a fixed order. bind throws with
 * the resource name of the first child that is missing. When all are present, it casts the root
 * and stores the root and children through the private constructor for getRoot and the public
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTemplateGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView aiTips;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and callers get only
   * View methods.
   */
  @NonNull
  public final View container;

  /**
   * Declared as TextView, so the lookup succeeds for that class or any subclass found under the
   * skip id.
   */
  @NonNull
  public final TextView skip;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  private ViewTemplateGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView aiTips, @NonNull View container, @NonNull TextView skip,
      @NonNull View space1, @NonNull View space2) {
    this.rootView = rootView;
    this.aiTips = aiTips;
    this.container = container;
    this.skip = skip;
    this.space1 = space1;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed at false; parent only contributes layout params. It must be
    // non-null when attachToParent is true, because addView follows.
    View root = inflater.inflate(R.layout.view_template_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateGuideBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it names the missing view. For example, if
    // only space2 is absent, all four earlier lookups succeed and the message names space2's id.
    int id;
    missingId: {
      id = R.id.aiTips;
      PhotoEditTextView aiTips = ViewBindings.findChildViewById(rootView, id);
      if (aiTips == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The root cast comes after every child was found, so a root of another class throws
      // ClassCastException here.
      return new ViewTemplateGuideBinding((ConstraintLayout) rootView, aiTips, container, skip,
          space1, space2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
