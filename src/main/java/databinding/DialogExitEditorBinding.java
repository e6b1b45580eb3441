/*
 * Gives typed access to the five child views of the dialog_exit_editor layout and its
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind, which
 * checks each required child and builds the object only when all five exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class DialogExitEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoEditTextView cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView desc;

  @NonNull
  public final PhotoEditTextView exit;

  @NonNull
  public final PhotoEditTextView title;

  /**
   * Private; bind supplies views already known to be non-null.
   */
  private DialogExitEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoEditTextView cancel, @NonNull AppCompatImageView close,
      @NonNull PhotoEditTextView desc, @NonNull PhotoEditTextView exit,
      @NonNull PhotoEditTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.desc = desc;
    this.exit = exit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent only when attachToParent is true,
   * which needs a non-null parent or addView throws.
   */
  @NonNull
  public static DialogExitEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order cancel, close, desc, exit, title; the first null one breaks out
    // with id still holding its ID, so later views are not checked.
    missingId: {
      id = R.id.cancel;
      PhotoEditTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      PhotoEditTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exit;
      PhotoEditTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogExitEditorBinding((ConstraintLayout) rootView, cancel, close, desc, exit,
          title);
    }
    // Builds the error text from the resource name of the first missing ID, then throws
    // NullPointerException instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
