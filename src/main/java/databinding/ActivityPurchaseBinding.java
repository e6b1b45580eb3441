/*
 * Gives typed access to the fourteen child views of the activity_purchase layout and its
 * ConstraintLayout root. The inflate overloads build the view tree and pass the root to bind,
 * which finds every required child by ID and only then calls the private constructor. A binding
 * therefore exists only when all fourteen views were found, and every field is final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationView;
import com.bramerel.sitcker.editor.views.GradientTextView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.youth.banner.Banner;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field here is non-null by construction, because bind throws before the
   * constructor runs if any lookup fails.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final GoProAnimationView continueBtn;

  @NonNull
  public final GradientTextView freeTrialTips;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PhotoEditTextView privacyPolicy;

  @NonNull
  public final TextView purchaseTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditTextView restore;

  @NonNull
  public final ScrollView tipDev;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchaseDes;

  @NonNull
  public final PhotoEditTextView userPolicy;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull AppCompatImageView close,
      @NonNull GoProAnimationView continueBtn, @NonNull GradientTextView freeTrialTips,
      @NonNull Banner ivBanner, @NonNull NestedScrollView nestedScrollView,
      @NonNull PhotoEditTextView privacyPolicy, @NonNull TextView purchaseTips,
      @NonNull RecyclerView recyclerView, @NonNull PhotoEditTextView restore,
      @NonNull ScrollView tipDev, @NonNull TextView tvPurchase, @NonNull TextView tvPurchaseDes,
      @NonNull PhotoEditTextView userPolicy) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.close = close;
    this.continueBtn = continueBtn;
    this.freeTrialTips = freeTrialTips;
    this.ivBanner = ivBanner;
    this.nestedScrollView = nestedScrollView;
    this.privacyPolicy = privacyPolicy;
    this.purchaseTips = purchaseTips;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.tipDev = tipDev;
    this.tvPurchase = tvPurchase;
    this.tvPurchaseDes = tvPurchaseDes;
    this.userPolicy = userPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the parent only supplies layout params, and the
   * root is added by hand when asked. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast before the constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the single error path below, and id always holds the ID just
    // tried, so the message names the first missing view in this order. Example: if close and
    // restore are both absent, the break after close fires and restore is never looked up.
    missingId: {
      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      GoProAnimationView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.freeTrialTips;
      GradientTextView freeTrialTips = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialTips == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      PhotoEditTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.purchaseTips;
      TextView purchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore;
      PhotoEditTextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.tipDev;
      ScrollView tipDev = ViewBindings.findChildViewById(rootView, id);
      if (tipDev == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDes;
      TextView tvPurchaseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDes == null) {
        break missingId;
      }

      id = R.id.userPolicy;
      PhotoEditTextView userPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPolicy == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, bottomMenu, close,
          continueBtn, freeTrialTips, ivBanner, nestedScrollView, privacyPolicy, purchaseTips,
          recyclerView, restore, tipDev, tvPurchase, tvPurchaseDes, userPolicy);
    }
    // Converts the numeric ID into its resource name so the message names the view as the layout
    // does.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; a layout lacking any required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
