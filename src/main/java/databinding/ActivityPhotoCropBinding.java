/*
 * Binds the photo-crop layout to typed view references. inflate builds the tree from
 * R.layout.activity_photo_crop and passes its root to bind. bind finds five required children by
 * id and hands them, with the root, to the private constructor. Because only bind can create an
 * instance, every public field holds a view that was actually found. A missing child makes bind
 * throw a NullPointerException naming that child's id, so no half-filled binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.yalantis.ucrop.view.UCropView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoCropBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final UCropView uCrop;

  private ActivityPhotoCropBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull PhotoEditTextView next, @NonNull RecyclerView ratioRecyclerView,
      @NonNull Space toolBarSpace, @NonNull UCropView uCrop) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.ratioRecyclerView = ratioRecyclerView;
    this.toolBarSpace = toolBarSpace;
    this.uCrop = uCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root's own layout attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout root rather
    // than the parent, and bind searches under that root. The parent, when given, still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_photo_crop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      // Checks run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.ratioRecyclerView;
      RecyclerView ratioRecyclerView = ViewBindings.findChildViewById(rootView, R.id.ratioRecyclerView);
      if (ratioRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, R.id.toolBarSpace);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = R.id.uCrop;
      UCropView uCrop = ViewBindings.findChildViewById(rootView, R.id.uCrop);
      if (uCrop == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityPhotoCropBinding((ConstraintLayout) rootView, back, next, ratioRecyclerView,
          toolBarSpace, uCrop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
