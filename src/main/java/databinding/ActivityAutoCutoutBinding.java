/*
 * Holds typed references to the views of the activity_auto_cutout layout. Both inflate overloads
 * build that layout and hand its root to bind. bind looks up six children by id in a fixed order.
 * It either returns a binding whose fields are all set or throws, naming the first view it could
 * not find. The root must be a ConstraintLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.bramerel.sitcker.editor.R;

public final class ActivityAutoCutoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivScaning;

  @NonNull
  public final AppCompatImageView picture;

  @NonNull
  public final PhotoEditTextView skip;

  @NonNull
  public final View toolBarSpace;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityAutoCutoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivScaning, @NonNull AppCompatImageView picture,
      @NonNull PhotoEditTextView skip, @NonNull View toolBarSpace) {
    this.rootView = rootView;
    this.back = back;
    this.flContent = flContent;
    this.ivScaning = ivScaning;
    this.picture = picture;
    this.skip = skip;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams, so the
    // caller supplies its own when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return the parent, while bind needs the layout's own root, so
    // attachment is done separately; the parent still supplies LayoutParams.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_auto_cutout, parent,
        false);
    if (attachToParent) {
      // Reached only when the caller asked to attach, which requires a non-null parent or this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCutoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to that lookup, so only a
    // full pass reaches the return.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.ivScaning;
      AppCompatImageView ivScaning = ViewBindings.findChildViewById(rootView, id);
      if (ivScaning == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.picture;
      AppCompatImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.skip;
      PhotoEditTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      View toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      return new ActivityAutoCutoutBinding((ConstraintLayout) rootView, back, flContent, ivScaning,
          picture, skip, toolBarSpace);
    }
    // getResourceName turns the id into a package:type/entry name, so a missing skip view gives a
    // message ending in id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
