/*
 * Binds the dialog_text_input layout, whose ConstraintLayout root contains an AppCompatEditText, a
 * seek bar with a separate thumb image, a RecyclerView, a BlurView, a Group, a nested
 * ConstraintLayout and several PhotoEditTextView labels. Both inflate overloads hand the new root
 * to bind, which finds all seventeen child views by id in a fixed order before the private
 * constructor stores them. A returned instance never holds a null field, because a missing id
 * makes bind throw instead of building a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogTextInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is not looked up by id and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView color;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, so changing
   * its visibility affects those views, not a subtree.
   */
  @NonNull
  public final Group colorGroup;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final PhotoEditTextView colorText;

  /**
   * Held as a plain View, so the layout can use any view class for this id without failing the
   * type check in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PhotoEditTextView done;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView keyboard;

  /**
   * This nested ConstraintLayout is found by id like the other children and is not taken from
   * rootView, so it must exist as its own view in the layout.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatImageView seekbarThumb;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final PhotoEditTextView sizeText;

  @NonNull
  public final PhotoEditTextView text;

  @NonNull
  public final PhotoEditTextView textSizeValue;

  @NonNull
  public final Space toolBarSpace;

  private DialogTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull AppCompatImageView color, @NonNull Group colorGroup,
      @NonNull RecyclerView colorRecyclerView, @NonNull PhotoEditTextView colorText,
      @NonNull View divider, @NonNull PhotoEditTextView done, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView keyboard, @NonNull ConstraintLayout panel,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatImageView seekbarThumb,
      @NonNull LinearLayout selector, @NonNull PhotoEditTextView sizeText,
      @NonNull PhotoEditTextView text, @NonNull PhotoEditTextView textSizeValue,
      @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.color = color;
    this.colorGroup = colorGroup;
    this.colorRecyclerView = colorRecyclerView;
    this.colorText = colorText;
    this.divider = divider;
    this.done = done;
    this.editText = editText;
    this.keyboard = keyboard;
    this.panel = panel;
    this.seekbar = seekbar;
    this.seekbarThumb = seekbarThumb;
    this.selector = selector;
    this.sizeText = sizeText;
    this.text = text;
    this.textSizeValue = textSizeValue;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params suited to
    // parent, yet leaves the view detached until addView; with a null parent, the root gets no
    // such params.
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one missing id is
    // reported even when several are absent. id is updated before each search so that it names the
    // view that failed.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.color;
      AppCompatImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorGroup;
      Group colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorText;
      PhotoEditTextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editText;
      // The variable's type is fixed, so a view with this id that is not an AppCompatEditText
      // causes a ClassCastException at this assignment, not the missing-view error.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      AppCompatImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarThumb;
      AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarThumb == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.sizeText;
      PhotoEditTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.text;
      PhotoEditTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textSizeValue;
      PhotoEditTextView textSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textSizeValue == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new DialogTextInputBinding((ConstraintLayout) rootView, blurView, color, colorGroup,
          colorRecyclerView, colorText, divider, done, editText, keyboard, panel, seekbar,
          seekbarThumb, selector, sizeText, text, textSizeValue, toolBarSpace);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the thrown message
    // readable; the exception type is NullPointerException even though nothing null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
