/*
 * Binds the activity_ai_art_result screen: a ConstraintLayout root holding a RecyclerView, a
 * ViewPager2, a toolbar spacer and the back, pro, enhancer, recreate, reselect, save and share
 * controls. inflate builds the tree and delegates to bind, which resolves each id in a fixed order
 * and stops at the first absent view. The save-success area is wrapped in a nested binding created
 * from its container view during the same pass, so callers reach its children through
 * saveSuccessContainer.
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

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of activity_ai_art_result. saveSuccessContainer is exposed as the DialogSaveSuccessBinding
 * built from that view, not as the view itself.
 */
public final class AiArtResultBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiArtRecyclerView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final LinearLayout enhancer;

  @NonNull
  public final AppCompatImageView enhancerProIcon;

  @NonNull
  public final AppCompatImageView freeTimes;

  @NonNull
  public final LinearLayout recreate;

  @NonNull
  public final LinearLayout reselect;

  @NonNull
  public final LinearLayout save;

  /**
   * Nested binding built by DialogSaveSuccessBinding.bind from the view with id
   * saveSuccessContainer. The field is final and set once in bind, so it stays tied to the tree
   * this binding was made from.
   */
  @NonNull
  public final DialogSaveSuccessBinding saveSuccessContainer;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final ViewPager2 viewPager;

  private AiArtResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aiArtRecyclerView, @NonNull AppCompatImageView back,
      @NonNull GoProAnimationImageView btnPro, @NonNull LinearLayout enhancer,
      @NonNull AppCompatImageView enhancerProIcon, @NonNull AppCompatImageView freeTimes,
      @NonNull LinearLayout recreate, @NonNull LinearLayout reselect, @NonNull LinearLayout save,
      @NonNull DialogSaveSuccessBinding saveSuccessContainer, @NonNull AppCompatImageView share,
      @NonNull Space toolBarSpace, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiArtRecyclerView = aiArtRecyclerView;
    this.back = back;
    this.btnPro = btnPro;
    this.enhancer = enhancer;
    this.enhancerProIcon = enhancerProIcon;
    this.freeTimes = freeTimes;
    this.recreate = recreate;
    this.reselect = reselect;
    this.save = save;
    this.saveSuccessContainer = saveSuccessContainer;
    this.share = share;
    this.toolBarSpace = toolBarSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiArtResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiArtResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_art_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiArtResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest id in this
    // sequence is reported.
    missingId: {
      id = R.id.aiArtRecyclerView;
      RecyclerView aiArtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiArtRecyclerView == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnPro;
      // The generic lookup only checks presence, so a view of a different class under this id
      // throws ClassCastException on assignment instead of reaching the missing-view path.
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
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

      id = R.id.freeTimes;
      AppCompatImageView freeTimes = ViewBindings.findChildViewById(rootView, id);
      if (freeTimes == null) {
        break missingId;
      }

      id = R.id.recreate;
      LinearLayout recreate = ViewBindings.findChildViewById(rootView, id);
      if (recreate == null) {
        break missingId;
      }

      id = R.id.reselect;
      LinearLayout reselect = ViewBindings.findChildViewById(rootView, id);
      if (reselect == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveSuccessContainer;
      // Held as a plain View because only its presence is checked here; its child views are
      // resolved by the nested binding.
      View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessContainer == null) {
        break missingId;
      }
      // Built only after the container is known to be present. Anything thrown by
      // DialogSaveSuccessBinding.bind propagates as is, not as the missing-view error below, and the views
      // after it are never looked up.
      DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw container view, in the saveSuccessContainer slot.
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AiArtResultBinding((ConstraintLayout) rootView, aiArtRecyclerView, back, btnPro,
          enhancer, enhancerProIcon, freeTimes, recreate, reselect, save, binding_saveSuccessContainer,
          share, toolBarSpace, viewPager);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    // For example, a missing share view yields its full resource name in package:id/name form
    // after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
