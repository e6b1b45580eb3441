/*
 * Binds the activity_contact_us layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the nine required children by ID in field order, then either builds
 * the binding through the private constructor or throws, naming the first ID it could not find.
 * The root itself must be a ConstraintLayout, since bind casts it, and getRoot returns that same
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_contact_us layout. Every field is non-null once bind(View)
 * returns.
 */
public final class ActivityContactUsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView messageDev;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView pictureButton;

  @NonNull
  public final ImageFilterView sendButton;

  @NonNull
  public final ConstraintLayout sendSpace;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final Space toolBarSpace;

  /**
   * Arguments are matched by position. back and pictureButton are both AppCompatImageView, so swapping
   * them still compiles but binds the wrong views.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back,
      @NonNull View lineView,
      @NonNull RecyclerView messageDev,
      @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatImageView pictureButton,
      @NonNull ImageFilterView sendButton,
      @NonNull ConstraintLayout sendSpace,
      @NonNull PhotoEditTextView title,
      @NonNull Space toolBarSpace) {
    this.rootView = rootView;
    this.back = back;
    this.lineView = lineView;
    this.messageDev = messageDev;
    this.messageInput = messageInput;
    this.pictureButton = pictureButton;
    this.sendButton = sendButton;
    this.sendSpace = sendSpace;
    this.title = title;
    this.toolBarSpace = toolBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached, so the
    // caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here, so it still takes its layout
    // params from parent while bind receives the layout's own root. Attachment is then done by
    // hand. With attachToParent true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of the labeled block straight to the error below; the return
    // inside it runs only when every lookup succeeds. id always holds the ID of the last lookup
    // tried, and that is the one the error names.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants. Its result is cast to the declared type
      // on assignment, so a view of another class under this ID throws ClassCastException instead
      // of the missing-view error.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.messageDev;
      RecyclerView messageDev = ViewBindings.findChildViewById(rootView, id);
      if (messageDev == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.pictureButton;
      AppCompatImageView pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.sendButton;
      ImageFilterView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.sendSpace;
      ConstraintLayout sendSpace = ViewBindings.findChildViewById(rootView, id);
      if (sendSpace == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, back, lineView, messageDev,
          messageInput, pictureButton, sendButton, sendSpace, title, toolBarSpace);
    }
    // For example, if lineView is absent, id still holds R.id.lineView, getResourceName gives a
    // name of the form package:id/lineView, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
