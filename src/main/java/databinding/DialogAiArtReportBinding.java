/*
 * Connects the report dialog layout to typed references. The inflate overloads create the view
 * tree, optionally add it to a parent, and hand it to bind. bind looks up seven children in a
 * fixed order, close first and unhealthyContent last. It either builds the binding or throws,
 * naming the first absent id. The root is cast to ConstraintLayout only after all seven lookups
 * succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the report dialog: a close button, a title and five option views. The fields are
 * final and set only through bind.
 */
public final class DialogAiArtReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView graphicViolence;

  @NonNull
  public final PhotoEditTextView others;

  @NonNull
  public final PhotoEditTextView poorResult;

  @NonNull
  public final PhotoEditTextView sensitiveContent;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final PhotoEditTextView unhealthyContent;

  /**
   * Only bind calls this, after each argument has passed its null check; the parameters follow the
   * field declaration order.
   */
  private DialogAiArtReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView graphicViolence,
      @NonNull PhotoEditTextView others, @NonNull PhotoEditTextView poorResult,
      @NonNull PhotoEditTextView sensitiveContent, @NonNull PhotoEditTextView title,
      @NonNull PhotoEditTextView unhealthyContent) {
    this.rootView = rootView;
    this.close = close;
    this.graphicViolence = graphicViolence;
    this.others = others;
    this.poorResult = poorResult;
    this.sensitiveContent = sensitiveContent;
    this.title = title;
    this.unhealthyContent = unhealthyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiArtReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the null parent is never dereferenced and the
    // root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiArtReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added at most once, by the addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_art_report, parent, false);
    // When false, the root is returned unattached even if a parent was given for its layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiArtReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.close;
      // A null result means no view in the root's subtree has this id. The block exits at once, so
      // later children are not searched.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.graphicViolence;
      PhotoEditTextView graphicViolence = ViewBindings.findChildViewById(rootView, id);
      if (graphicViolence == null) {
        break missingId;
      }

      id = R.id.others;
      PhotoEditTextView others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.poorResult;
      PhotoEditTextView poorResult = ViewBindings.findChildViewById(rootView, id);
      if (poorResult == null) {
        break missingId;
      }

      id = R.id.sensitiveContent;
      PhotoEditTextView sensitiveContent = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContent == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unhealthyContent;
      PhotoEditTextView unhealthyContent = ViewBindings.findChildViewById(rootView, id);
      if (unhealthyContent == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong type shows up as a
      // ClassCastException, not as the missing-view error.
      return new DialogAiArtReportBinding((ConstraintLayout) rootView, close, graphicViolence,
          others, poorResult, sensitiveContent, title, unhealthyContent);
    }
    // id names the first failed lookup. For example, with close and graphicViolence present but
    // others absent, id is R.id.others.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
