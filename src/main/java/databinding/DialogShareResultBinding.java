/*
 * Binds the dialog_share_result layout to typed fields. inflate builds the view tree, and bind
 * looks up thirteen children by ID under the root and passes them, with the root as a
 * ConstraintLayout, to the private constructor. Other code can get a binding only through inflate
 * or bind, so every instance has all fields filled, and none of them change afterwards. inflate
 * never attaches during inflation; it adds the root itself when asked, and then bind runs on the
 * result.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is the view with the same-named ID in the layout; the root stays private and
 * is read through getRoot.
 */
public final class DialogShareResultBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiArtFunc;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout cutoutFunc;

  @NonNull
  public final LinearLayout eraserFunc;

  @NonNull
  public final LinearLayout filterFunc;

  @NonNull
  public final LinearLayout hairStyleFunc;

  @NonNull
  public final ImageFilterView ivResult;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RecyclerView lsShare;

  @NonNull
  public final LinearLayout otherFuncBackground;

  @NonNull
  public final TextView tvSaved;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, after it has checked every view for null, so the NonNull markers hold
   * for each field.
   */
  private DialogShareResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiArtFunc,
      @NonNull AppCompatImageView close,
      @NonNull LinearLayout cutoutFunc,
      @NonNull LinearLayout eraserFunc,
      @NonNull LinearLayout filterFunc,
      @NonNull LinearLayout hairStyleFunc,
      @NonNull ImageFilterView ivResult,
      @NonNull AppCompatImageView ivRight,
      @NonNull RecyclerView lsShare,
      @NonNull LinearLayout otherFuncBackground,
      @NonNull TextView tvSaved,
      @NonNull TextView tvShareFriends,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.aiArtFunc = aiArtFunc;
    this.close = close;
    this.cutoutFunc = cutoutFunc;
    this.eraserFunc = eraserFunc;
    this.filterFunc = filterFunc;
    this.hairStyleFunc = hairStyleFunc;
    this.ivResult = ivResult;
    this.ivRight = ivRight;
    this.lsShare = lsShare;
    this.otherFuncBackground = otherFuncBackground;
    this.tvSaved = tvSaved;
    this.tvShareFriends = tvShareFriends;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, which bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams built for them, so a
    // container that adds this root later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams for that parent type from
    // the root's layout_ attributes, while the attach is left to the next step.
    View root = inflater.inflate(R.layout.dialog_share_result, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static DialogShareResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // id always holds the ID being looked up, so a break lands on the throw below with that ID.
    // For example, if ivResult is absent, aiArtFunc through hairStyleFunc were found and the
    // message names ivResult's resource.
    missingId: {
      id = R.id.aiArtFunc;
      LinearLayout aiArtFunc = ViewBindings.findChildViewById(rootView, id);
      if (aiArtFunc == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cutoutFunc;
      LinearLayout cutoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (cutoutFunc == null) {
        break missingId;
      }

      id = R.id.eraserFunc;
      LinearLayout eraserFunc = ViewBindings.findChildViewById(rootView, id);
      if (eraserFunc == null) {
        break missingId;
      }

      id = R.id.filterFunc;
      LinearLayout filterFunc = ViewBindings.findChildViewById(rootView, id);
      if (filterFunc == null) {
        break missingId;
      }

      id = R.id.hairStyleFunc;
      LinearLayout hairStyleFunc = ViewBindings.findChildViewById(rootView, id);
      if (hairStyleFunc == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageFilterView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lsShare;
      RecyclerView lsShare = ViewBindings.findChildViewById(rootView, id);
      if (lsShare == null) {
        break missingId;
      }

      id = R.id.otherFuncBackground;
      LinearLayout otherFuncBackground = ViewBindings.findChildViewById(rootView, id);
      if (otherFuncBackground == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      TextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      id = R.id.tvShareFriends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a root of another type fails here with
      // ClassCastException even when every child was found.
      return new DialogShareResultBinding((ConstraintLayout) rootView, aiArtFunc, close, cutoutFunc, eraserFunc,
          filterFunc, hairStyleFunc, ivResult, ivRight, lsShare, otherFuncBackground, tvSaved,
          tvShareFriends, tvSize);
    }
    // getResourceName yields the package:type/entry form of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException although nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
