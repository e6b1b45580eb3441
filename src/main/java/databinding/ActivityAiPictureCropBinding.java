/*
 * Holds typed references to the children of the activity_ai_picture_crop layout, so callers reach
 * each view without repeated lookups. inflate builds the view tree and hands its root to bind;
 * bind can also be called directly on a root that is already inflated. bind resolves every
 * required id in a fixed order and either returns a fully populated binding or throws. All fields
 * are final and set once in the private constructor, so a binding stays tied to the single tree it
 * was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.views.CustomRoundedRectView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.yalantis.ucrop.view.UCropView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiPictureCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnCreate;

  /**
   * btnFemale, btnMale and btnSurprise are CheckBoxes, so at the view level each keeps its own
   * checked state independently of the others.
   */
  @NonNull
  public final CheckBox btnFemale;

  @NonNull
  public final CheckBox btnMale;

  @NonNull
  public final CheckBox btnSurprise;

  /**
   * create, cropSize and cropSize2 are ConstraintLayout Groups: they draw nothing themselves, and
   * a visibility change on a Group applies to every view it references.
   */
  @NonNull
  public final Group create;

  @NonNull
  public final ConstraintLayout createDev;

  @NonNull
  public final View cropDev;

  @NonNull
  public final Group cropSize;

  @NonNull
  public final Group cropSize2;

  /**
   * Crop widget from the uCrop library.
   */
  @NonNull
  public final UCropView cropView;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final AppCompatImageView icPro;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final CustomRoundedRectView overlyView;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final PhotoEditTextView tvGender;

  @NonNull
  public final LinearLayout watchAd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityAiPictureCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View btnCreate, @NonNull CheckBox btnFemale,
      @NonNull CheckBox btnMale, @NonNull CheckBox btnSurprise, @NonNull Group create,
      @NonNull ConstraintLayout createDev, @NonNull View cropDev, @NonNull Group cropSize,
      @NonNull Group cropSize2, @NonNull UCropView cropView, @NonNull LinearLayout goPro,
      @NonNull AppCompatImageView icPro, @NonNull AppCompatImageView info,
      @NonNull LinearLayout llGender, @NonNull CustomRoundedRectView overlyView,
      @NonNull RecyclerView sizeList, @NonNull Space toolBarSpace, @NonNull TextView tvCreate,
      @NonNull PhotoEditTextView tvGender, @NonNull LinearLayout watchAd) {
    this.rootView = rootView;
    this.back = back;
    this.btnCreate = btnCreate;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSurprise = btnSurprise;
    this.create = create;
    this.createDev = createDev;
    this.cropDev = cropDev;
    this.cropSize = cropSize;
    this.cropSize2 = cropSize2;
    this.cropView = cropView;
    this.goPro = goPro;
    this.icPro = icPro;
    this.info = info;
    this.llGender = llGender;
    this.overlyView = overlyView;
    this.sizeList = sizeList;
    this.toolBarSpace = toolBarSpace;
    this.tvCreate = tvCreate;
    this.tvGender = tvGender;
    this.watchAd = watchAd;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to install as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityAiPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root; the parent is still used to build matching layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_ai_picture_crop, parent,
        false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPictureCropBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // The labeled block ends either in the return below or in a break; the code after the block
    // runs only on a break, with id still holding the id that failed.
    missingId: {
      // Each step writes id before its lookup so that a break reports exactly that view; when
      // several are missing, the first in this order is named, so back is reported ahead of
      // btnCreate.
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException instead of reaching the
      // break.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnCreate;
      View btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnFemale;
      CheckBox btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnMale;
      CheckBox btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnSurprise;
      CheckBox btnSurprise = ViewBindings.findChildViewById(rootView, id);
      if (btnSurprise == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.create;
      Group create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.createDev;
      ConstraintLayout createDev = ViewBindings.findChildViewById(rootView, id);
      if (createDev == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.cropDev;
      View cropDev = ViewBindings.findChildViewById(rootView, id);
      if (cropDev == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.cropSize;
      Group cropSize = ViewBindings.findChildViewById(rootView, id);
      if (cropSize == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.cropSize2;
      Group cropSize2 = ViewBindings.findChildViewById(rootView, id);
      if (cropSize2 == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.cropView;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.goPro;
      LinearLayout goPro = ViewBindings.findChildViewById(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.icPro;
      AppCompatImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.overlyView;
      CustomRoundedRectView overlyView = ViewBindings.findChildViewById(rootView, id);
      if (overlyView == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.sizeList;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.tvGender;
      PhotoEditTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.watchAd;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here; a root of another class throws
      // ClassCastException even though every child was found.
      return new ActivityAiPictureCropBinding((ConstraintLayout) rootView, back, btnCreate,
          btnFemale, btnMale, btnSurprise, create, createDev, cropDev, cropSize, cropSize2, cropView,
          goPro, icPro, info, llGender, overlyView, sizeList, toolBarSpace, tvCreate, tvGender,
          watchAd);
    }
    // Turns the numeric id into its package:type/entry resource name; for example, a break at
    // watchAd yields a message ending in id/watchAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
