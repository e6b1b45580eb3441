/*
 * Gives typed, non-null access to the views of the activity_eraser layout. Both inflate methods
 * build the layout and end in bind, which can also take a tree inflated elsewhere. bind looks up
 * seventeen child views by id in a fixed order and constructs the object only once every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it could not find. The
 * fields are final and set once, so an instance just holds references to views found under the
 * root ConstraintLayout that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.views.freedrawview.FreeDrawView2;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind or the inflate methods that call
 * it.
 */
public final class ActivityEraserBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PhotoEditTextView brushSize;

  @NonNull
  public final LinearLayout brushSizeContainer;

  @NonNull
  public final View brushSizeIcon;

  @NonNull
  public final AppCompatImageView btnOrigin;

  @NonNull
  public final PhotoEditTextView bursh;

  @NonNull
  public final AppCompatImageView demo;

  @NonNull
  public final PhotoEditTextView done;

  /**
   * The view carrying the drawView id must be a FreeDrawView2 or a subclass, because bind's typed
   * assignment casts the lookup result.
   */
  @NonNull
  public final FreeDrawView2 drawView;

  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final PhotoEditTextView replace;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatImageView seekbarThumb;

  @NonNull
  public final AppCompatImageView sticker;

  @NonNull
  public final PhotoEditTextView strokeWidthValue;

  @NonNull
  public final View toolBarSpace;

  @NonNull
  public final AppCompatImageView undo;

  private ActivityEraserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull PhotoEditTextView brushSize,
      @NonNull LinearLayout brushSizeContainer, @NonNull View brushSizeIcon,
      @NonNull AppCompatImageView btnOrigin, @NonNull PhotoEditTextView bursh,
      @NonNull AppCompatImageView demo, @NonNull PhotoEditTextView done,
      @NonNull FreeDrawView2 drawView, @NonNull AppCompatImageView redo,
      @NonNull PhotoEditTextView replace, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatImageView seekbarThumb, @NonNull AppCompatImageView sticker,
      @NonNull PhotoEditTextView strokeWidthValue, @NonNull View toolBarSpace,
      @NonNull AppCompatImageView undo) {
    this.rootView = rootView;
    this.back = back;
    this.brushSize = brushSize;
    this.brushSizeContainer = brushSizeContainer;
    this.brushSizeIcon = brushSizeIcon;
    this.btnOrigin = btnOrigin;
    this.bursh = bursh;
    this.demo = demo;
    this.done = done;
    this.drawView = drawView;
    this.redo = redo;
    this.replace = replace;
    this.seekbar = seekbar;
    this.seekbarThumb = seekbarThumb;
    this.sticker = sticker;
    this.strokeWidthValue = strokeWidthValue;
    this.toolBarSpace = toolBarSpace;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached;
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params for the root,
    // and attaching happens below only on request.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_eraser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if bind throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEraserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each successful lookup falls through to the return inside the block; only a break reaches
    // the statements after it, so there id always holds the id of the missing view.
    missingId: {
      // Lookup order decides what is reported when several views are missing: with drawView and
      // undo both absent, the break fires at drawView and undo is never checked.
      id = R.id.back;
      // findChildViewById returns a generic type, so this assignment casts; a view with this id
      // but an unrelated class throws ClassCastException rather than counting as missing.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.brushSize;
      PhotoEditTextView brushSize = ViewBindings.findChildViewById(rootView, id);
      if (brushSize == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.brushSizeContainer;
      LinearLayout brushSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeContainer == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.brushSizeIcon;
      View brushSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeIcon == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.btnOrigin;
      AppCompatImageView btnOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnOrigin == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.bursh;
      PhotoEditTextView bursh = ViewBindings.findChildViewById(rootView, id);
      if (bursh == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.demo;
      AppCompatImageView demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.drawView;
      FreeDrawView2 drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.redo;
      AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.replace;
      PhotoEditTextView replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.seekbarThumb;
      AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarThumb == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.sticker;
      AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.strokeWidthValue;
      PhotoEditTextView strokeWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (strokeWidthValue == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      View toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.undo;
      AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type is detected after all
      // seventeen lookups have succeeded.
      return new ActivityEraserBinding((ConstraintLayout) rootView, back, brushSize,
          brushSizeContainer, brushSizeIcon, btnOrigin, bursh, demo, done, drawView, redo, replace,
          seekbar, seekbarThumb, sticker, strokeWidthValue, toolBarSpace, undo);
    }
    // getResourceName expands the numeric id into a package:type/entry name, so a missing drawView
    // yields "Missing required view with ID: <package>:id/drawView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
