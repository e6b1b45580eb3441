/*
 * Gives typed access to the views of the activity_ai_baby_result layout, so callers read public
 * fields instead of repeating ID lookups. Both inflate overloads end in bind, which resolves each
 * required child by ID, wraps the saveSuccessContainer child in its own DialogSaveSuccessBinding,
 * and hands everything to the private constructor. Every field is final and set once, and getRoot
 * returns the ConstraintLayout the lookups started from. If the layout lacks any listed ID, bind
 * throws rather than returning a partly filled binding.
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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class ActivityAiBabyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final View category;

  @NonNull
  public final PhotoEditTextView categoryName;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final AppCompatImageView enhancerProIcon;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout save;

  /**
   * Holds a nested binding rather than a View, so the dialog's children are reached through that
   * object's fields; it is built from the saveSuccessContainer view found in bind.
   */
  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final Space toolbarBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAiBabyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoProAnimationImageView btnPro, @NonNull View category,
      @NonNull PhotoEditTextView categoryName, @NonNull AppCompatImageView close,
      @NonNull LinearLayout enhancer, @NonNull AppCompatImageView enhancerProIcon,
      @NonNull AppCompatImageView home, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout save, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
      @NonNull LinearLayout share, @NonNull Space toolbarBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.category = category;
    this.categoryName = categoryName;
    this.close = close;
    this.enhancer = enhancer;
    this.enhancerProIcon = enhancerProIcon;
    this.home = home;
    this.recyclerView = recyclerView;
    this.save = save;
    this.saveSuccessContainer = saveSuccessContainer;
    this.share = share;
    this.toolbarBackground = toolbarBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBabyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBabyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params and attaching happens
    // below through addView; when attachToParent is true, parent is dereferenced and must not be
    // null.
    View root = inflater.inflate(R.layout.activity_ai_baby_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiBabyResultBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this block to the error path with id still holding the ID that
    // failed; checks run in field order, so if both close and home are absent, close is reported.
    missingId: {
      id = R.id.btnPro;
      // The result type is taken from the variable, so a view with this ID but another class
      // throws ClassCastException here instead of giving null.
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.category;
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryName;
      PhotoEditTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enhancer;
      LinearLayout enhancer = ViewBindings.findChildViewById(rootView, id);
      if (enhancer == null) {
        break missingId;
      }

      id = R.id.enhancerProIcon;
      AppCompatImageView enhancerProIcon = ViewBindings.findChildViewById(rootView, id);
      if (enhancerProIcon == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveSuccessContainer;
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      // Stored as the DialogSaveSuccessBinding value that bind returns for the container, reached only once
      // the container exists.
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      // The nested bind above runs before share, toolbarBackground and viewPager are checked, so
      // anything it throws comes ahead of a missing-view error for these three.
      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      Space toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Even with every child found, a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityAiBabyResultBinding((ConstraintLayout) rootView, btnPro, category,
          categoryName, close, enhancer, enhancerProIcon, home, recyclerView, save,
          binding_saveSuccessContainer, share, toolbarBackground, viewPager);
    }
    // This is reached only by a break, so id is the first missing one; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
