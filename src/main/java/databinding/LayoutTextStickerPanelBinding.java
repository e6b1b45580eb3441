/*
 * Gives non-null access to the twelve views of the layout_text_sticker_panel layout under a
 * ConstraintLayout root, among them an AppCompatEditText, a RecyclerView, a seek bar, a constraint
 * Group and a Space. Both inflate overloads create the layout and pass its root to bind, which can
 * also take a tree inflated elsewhere. bind searches for each id in field order and builds the
 * object only when all twelve are present; the first absent id is reported in a
 * NullPointerException and nothing is constructed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTextStickerPanelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView color;

  /**
   * A ConstraintLayout Group draws nothing itself but applies its visibility to the views it
   * references, so toggling it can show or hide several views at once; it is still looked up like
   * any other view.
   */
  @NonNull
  public final Group colorGroup;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final PhotoEditTextView colorText;

  @NonNull
  public final PhotoEditTextView done;

  /**
   * Must be an AppCompatEditText or a subclass for bind's typed lookup to succeed.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView keyboard;

  @NonNull
  public final AppCompatImageView seekbarThumb;

  @NonNull
  public final PhotoEditTextView sizeText;

  @NonNull
  public final AppCompatSeekBar textSizeSeekbar;

  @NonNull
  public final PhotoEditTextView textSizeValue;

  /**
   * Typed as Space here, while ActivityEraserBinding types its toolBarSpace as plain View; each
   * binding types the field by its own layout.
   */
  @NonNull
  public final Space toolBarSpace;

  /**
   * Private; bind passes all twelve views positionally, and several share a type, so a reordered
   * argument list would still compile while wiring the wrong views.
   */
  private LayoutTextStickerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView color, @NonNull Group colorGroup,
      @NonNull RecyclerView colorRecyclerView, @NonNull PhotoEditTextView colorText,
      @NonNull PhotoEditTextView done, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView keyboard, @NonNull AppCompatImageView seekbarThumb,
      @NonNull PhotoEditTextView sizeText, @NonNull AppCompatSeekBar textSizeSeekbar,
      @NonNull PhotoEditTextView textSizeValue, @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.color = color;
    this.colorGroup = colorGroup;
    this.colorRecyclerView = colorRecyclerView;
    this.colorText = colorText;
    this.done = done;
    this.editText = editText;
    this.keyboard = keyboard;
    this.seekbarThumb = seekbarThumb;
    this.sizeText = sizeText;
    this.textSizeSeekbar = textSizeSeekbar;
    this.textSizeValue = textSizeValue;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextStickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextStickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: parent only supplies layout params, and attaching follows below
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_text_sticker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextStickerPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // If both color and done are missing, the break at color ends the search and only color is
      // named in the exception.
      id = R.id.color;
      AppCompatImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorGroup;
      // A Group is a View subclass, so findChildViewById can return it; a missing Group aborts
      // binding like a missing visible view.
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

      id = R.id.done;
      PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      AppCompatImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.seekbarThumb;
      AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarThumb == null) {
        break missingId;
      }

      id = R.id.sizeText;
      PhotoEditTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textSizeSeekbar;
      AppCompatSeekBar textSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekbar == null) {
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

      // The cast to ConstraintLayout runs only after all twelve lookups, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new LayoutTextStickerPanelBinding((ConstraintLayout) rootView, color, colorGroup,
          colorRecyclerView, colorText, done, editText, keyboard, seekbarThumb, sizeText,
          textSizeSeekbar, textSizeValue, toolBarSpace);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
