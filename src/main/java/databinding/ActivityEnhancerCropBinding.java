/*
 * Binds the views of the enhancer crop layout into one object with typed, final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_enhancer_crop and pass it to bind. bind looks up sixteen child views by id in
 * a fixed order and hands them all to the private constructor. bind also works on its own for a
 * tree inflated elsewhere. It throws a NullPointerException naming the first id it cannot find,
 * and the root must be a ConstraintLayout for its cast to succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.yalantis.ucrop.view.UCropView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityEnhancerCropBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView actionDev;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CheckBox btn2x;

  @NonNull
  public final CheckBox btn3x;

  @NonNull
  public final CheckBox btnAnime;

  /**
   * Typed as a plain View, so this field offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View btnCreate;

  @NonNull
  public final CheckBox btnReality;

  @NonNull
  public final ConstraintLayout createDev;

  @NonNull
  public final View cropDev;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final AppCompatImageView icFree;

  @NonNull
  public final AppCompatImageView icPro;

  @NonNull
  public final LinearLayout selectGroup;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final TextView tvCreate;

  /**
   * Views are matched to fields only by position. Four parameters share the CheckBox type, so a
   * reordered argument list would still compile but wire the wrong box to a field, which is why
   * bind passes them in exactly this order.
   */
  private ActivityEnhancerCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView actionDev, @NonNull AppCompatImageView back, @NonNull CheckBox btn2x,
      @NonNull CheckBox btn3x, @NonNull CheckBox btnAnime, @NonNull View btnCreate,
      @NonNull CheckBox btnReality, @NonNull ConstraintLayout createDev, @NonNull View cropDev,
      @NonNull UCropView cropView, @NonNull AppCompatImageView icFree,
      @NonNull AppCompatImageView icPro, @NonNull LinearLayout selectGroup,
      @NonNull RecyclerView sizeList, @NonNull Space toolBarSpace, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.actionDev = actionDev;
    this.back = back;
    this.btn2x = btn2x;
    this.btn3x = btn3x;
    this.btnAnime = btnAnime;
    this.btnCreate = btnCreate;
    this.btnReality = btnReality;
    this.createDev = createDev;
    this.cropDev = cropDev;
    this.cropView = cropView;
    this.icFree = icFree;
    this.icPro = icPro;
    this.selectGroup = selectGroup;
    this.sizeList = sizeList;
    this.toolBarSpace = toolBarSpace;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnhancerCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhancerCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the root unattached. Attachment, if requested, happens in the next step, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enhancer_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhancerCropBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is set before every lookup, so a break out of this block leaves id holding exactly the
    // view that was missing. Lookups run in alphabetical id order, so if both back and cropView
    // are absent, the error names back.
    missingId: {
      id = R.id.actionDev;
      ScrollView actionDev = ViewBindings.findChildViewById(rootView, id);
      if (actionDev == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn2x;
      CheckBox btn2x = ViewBindings.findChildViewById(rootView, id);
      if (btn2x == null) {
        break missingId;
      }

      id = R.id.btn3x;
      CheckBox btn3x = ViewBindings.findChildViewById(rootView, id);
      if (btn3x == null) {
        break missingId;
      }

      id = R.id.btnAnime;
      CheckBox btnAnime = ViewBindings.findChildViewById(rootView, id);
      if (btnAnime == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      View btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnReality;
      CheckBox btnReality = ViewBindings.findChildViewById(rootView, id);
      if (btnReality == null) {
        break missingId;
      }

      id = R.id.createDev;
      ConstraintLayout createDev = ViewBindings.findChildViewById(rootView, id);
      if (createDev == null) {
        break missingId;
      }

      id = R.id.cropDev;
      View cropDev = ViewBindings.findChildViewById(rootView, id);
      if (cropDev == null) {
        break missingId;
      }

      id = R.id.cropView;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.icFree;
      AppCompatImageView icFree = ViewBindings.findChildViewById(rootView, id);
      if (icFree == null) {
        break missingId;
      }

      id = R.id.icPro;
      AppCompatImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.selectGroup;
      LinearLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.sizeList;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityEnhancerCropBinding((ConstraintLayout) rootView, actionDev, back, btn2x,
          btn3x, btnAnime, btnCreate, btnReality, createDev, cropDev, cropView, icFree, icPro,
          selectGroup, sizeList, toolBarSpace, tvCreate);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
