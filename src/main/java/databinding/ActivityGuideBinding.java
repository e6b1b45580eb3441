/*
 * Gives the guide screen layout a typed set of view references: a pager, title and description
 * text, next and skip controls, and three indicator views. Inflation always goes through bind,
 * which resolves the eight children by ID in declaration order. bind either returns a fully
 * populated object or throws, naming the first missing ID. The fields are final, so the object is
 * a fixed snapshot of one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/activity_guide.xml
 */
public final class ActivityGuideBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView desc;

  /**
   * The three indicators are typed as plain View, so only base View operations are available
   * through them without a cast.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final PhotoEditTextView skip;

  @NonNull
  public final PhotoEditTextView title;

  /**
   * Declared with the fully qualified ViewPager2 type instead of an import; the lookup in bind
   * requires that class or a subclass at this ID.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private ActivityGuideBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView desc,
      @NonNull View indicator1,
      @NonNull View indicator2,
      @NonNull View indicator3,
      @NonNull PhotoEditTextView next,
      @NonNull PhotoEditTextView skip,
      @NonNull PhotoEditTextView title,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
  ) {
    this.rootView = rootView;
    this.desc = desc;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.next = next;
    this.skip = skip;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so the inflater returns the
    // layout root for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so callers passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still holding the ID just tried, and the
    // lookups after it are skipped. If desc, the indicators, next and skip all resolve but title
    // does not, id equals R.id.title and viewPager is never searched.
    missingId: {
      id = R.id.desc;
      PhotoEditTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      PhotoEditTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager =
          ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, desc, indicator1, indicator2,
          indicator3, next, skip, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException that carries the resource name, not as a null
    // return, so callers can never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
