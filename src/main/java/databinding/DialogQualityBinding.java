/*
 * Holds typed references to the views of the dialog_quality layout: a close image, two
 * linear-layout rows and a title text view under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up each child by id once and hands them to the private constructor. A
 * binding therefore exists only when every view was found; otherwise bind throws a
 * NullPointerException naming the missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

public final class DialogQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout highQuality;

  @NonNull
  public final LinearLayout originalQuality;

  @NonNull
  public final PhotoEditTextView title;

  private DialogQualityBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView close,
      @NonNull LinearLayout highQuality, @NonNull LinearLayout originalQuality,
      @NonNull PhotoEditTextView title) {
    this.root = root;
    this.close = close;
    this.highQuality = highQuality;
    this.originalQuality = originalQuality;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent without adding the view yet. A true attachToParent with a null parent fails at
    // addView, so callers must supply a parent in that case.
    View root = inflater.inflate(R.layout.dialog_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves id on the view that failed. The lookups
      // run in this order, so if both highQuality and title are missing, the message names
      // highQuality.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.highQuality;
      LinearLayout highQuality = ViewBindings.findChildViewById(rootView, id);
      if (highQuality == null) {
        break missingId;
      }

      id = R.id.originalQuality;
      LinearLayout originalQuality = ViewBindings.findChildViewById(rootView, id);
      if (originalQuality == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogQualityBinding((ConstraintLayout) rootView, close, highQuality,
          originalQuality, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
