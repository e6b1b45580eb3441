/*
 * Binds the activity_ai_statement layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds thirteen required child views by id and
 * passes them, with the root, to the private constructor. Callers reach each view through the
 * public final fields and the whole tree through getRoot. An instance exists only when all
 * thirteen views were found: a missing one ends in a NullPointerException naming its id, and a
 * root that is not a ConstraintLayout ends in a ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class ActivityAiStatementBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, and its type matches
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgUpload;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final HorizontalScrollView demoList;

  @NonNull
  public final ImageFilterView ivCorrectDemo;

  @NonNull
  public final ImageFilterView ivIncomplete;

  @NonNull
  public final ImageFilterView ivOcclusion;

  @NonNull
  public final ImageFilterView ivVague;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final PhotoEditTextView tvPolicy;

  @NonNull
  public final PhotoEditTextView tvSafetyTips;

  @NonNull
  public final PhotoEditTextView tvUpload;

  @NonNull
  public final PhotoEditTextView tvUploadContent;

  /**
   * The constructor is private, so bind is the only way in. It stores the references without
   * checking them and relies on bind having found each one.
   */
  private ActivityAiStatementBinding(@NonNull ConstraintLayout rootView, @NonNull View bgUpload,
      @NonNull AppCompatImageView close, @NonNull HorizontalScrollView demoList,
      @NonNull ImageFilterView ivCorrectDemo, @NonNull ImageFilterView ivIncomplete,
      @NonNull ImageFilterView ivOcclusion, @NonNull ImageFilterView ivVague,
      @NonNull PhotoEditTextView next, @NonNull RelativeLayout toolbar,
      @NonNull PhotoEditTextView tvPolicy, @NonNull PhotoEditTextView tvSafetyTips,
      @NonNull PhotoEditTextView tvUpload, @NonNull PhotoEditTextView tvUploadContent) {
    this.rootView = rootView;
    this.bgUpload = bgUpload;
    this.close = close;
    this.demoList = demoList;
    this.ivCorrectDemo = ivCorrectDemo;
    this.ivIncomplete = ivIncomplete;
    this.ivOcclusion = ivOcclusion;
    this.ivVague = ivVague;
    this.next = next;
    this.toolbar = toolbar;
    this.tvPolicy = tvPolicy;
    this.tvSafetyTips = tvSafetyTips;
    this.tvUpload = tvUpload;
    this.tvUploadContent = tvUploadContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. No container is available to
   * supply the root's layout params, and the root is left detached.
   */
  @NonNull
  public static ActivityAiStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityAiStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while a non-null parent
    // still supplies the root's layout params. Attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_ai_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root stays added to parent.
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first one not found. If both close and toolbar are
   * absent, the message names close only, and the views found before the failure are dropped.
   */
  @NonNull
  public static ActivityAiStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgUpload;
      View bgUpload = ViewBindings.findChildViewById(rootView, id);
      if (bgUpload == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.demoList;
      HorizontalScrollView demoList = ViewBindings.findChildViewById(rootView, id);
      if (demoList == null) {
        break missingId;
      }

      id = R.id.ivCorrectDemo;
      ImageFilterView ivCorrectDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectDemo == null) {
        break missingId;
      }

      id = R.id.ivIncomplete;
      ImageFilterView ivIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomplete == null) {
        break missingId;
      }

      id = R.id.ivOcclusion;
      ImageFilterView ivOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (ivOcclusion == null) {
        break missingId;
      }

      id = R.id.ivVague;
      ImageFilterView ivVague = ViewBindings.findChildViewById(rootView, id);
      if (ivVague == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      PhotoEditTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSafetyTips;
      PhotoEditTextView tvSafetyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyTips == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      PhotoEditTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadContent;
      PhotoEditTextView tvUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityAiStatementBinding((ConstraintLayout) rootView, bgUpload, close, demoList,
          ivCorrectDemo, ivIncomplete, ivOcclusion, ivVague, next, toolbar, tvPolicy, tvSafetyTips,
          tvUpload, tvUploadContent);
    }
    // id still holds the id that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
