/*
 * Binds the correct-demo dialog layout to typed view references. inflate builds
 * R.layout.dialog_correct_demo and passes the root to bind, which looks up each required child by
 * id and gives them, with the root, to the private constructor. container is not looked up: bind
 * takes it from the root view itself, so container and getRoot() return the same object. A missing
 * child stops bind with a NullPointerException naming that child's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogCorrectDemoBinding implements ViewBinding {

  /**
   * Set once in the constructor. bind casts the given view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final ImageView close;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageInco;

  @NonNull
  public final ImageView ivImageOcc;

  @NonNull
  public final ImageView ivImageVague;

  @NonNull
  public final TextView txInco;

  @NonNull
  public final TextView txOcclusion;

  @NonNull
  public final TextView txVague;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitile;

  /**
   * Private, so that only bind, after every lookup has succeeded, can create an instance. Each
   * field therefore holds a found view.
   */
  private DialogCorrectDemoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSingle,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageInco, @NonNull ImageView ivImageOcc,
      @NonNull ImageView ivImageVague, @NonNull TextView txInco, @NonNull TextView txOcclusion,
      @NonNull TextView txVague, @NonNull TextView txtContent, @NonNull TextView txtTitile) {
    this.rootView = rootView;
    this.btnSingle = btnSingle;
    this.close = close;
    this.container = container;
    this.ivImage = ivImage;
    this.ivImageInco = ivImageInco;
    this.ivImageOcc = ivImageOcc;
    this.ivImageVague = ivImageVague;
    this.txInco = txInco;
    this.txOcclusion = txOcclusion;
    this.txVague = txVague;
    this.txtContent = txtContent;
    this.txtTitile = txtTitile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorrectDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorrectDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so inflate returns the layout root instead of the parent.
    // The parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_correct_demo, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorrectDemoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // Before every lookup, id takes that view's id, so a break leaves it naming the first view
      // not found. For example, if btnSingle exists but close does not, the message names close.
      id = R.id.btnSingle;
      TextView btnSingle = ViewBindings.findChildViewById(rootView, R.id.btnSingle);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      // The root itself is the container, so this step sets no id. If the root is not a
      // ConstraintLayout, it throws ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageInco;
      ImageView ivImageInco = ViewBindings.findChildViewById(rootView, R.id.ivImageInco);
      if (ivImageInco == null) {
        break missingId;
      }

      id = R.id.ivImageOcc;
      ImageView ivImageOcc = ViewBindings.findChildViewById(rootView, R.id.ivImageOcc);
      if (ivImageOcc == null) {
        break missingId;
      }

      id = R.id.ivImageVague;
      ImageView ivImageVague = ViewBindings.findChildViewById(rootView, R.id.ivImageVague);
      if (ivImageVague == null) {
        break missingId;
      }

      id = R.id.txInco;
      TextView txInco = ViewBindings.findChildViewById(rootView, R.id.txInco);
      if (txInco == null) {
        break missingId;
      }

      id = R.id.txOcclusion;
      TextView txOcclusion = ViewBindings.findChildViewById(rootView, R.id.txOcclusion);
      if (txOcclusion == null) {
        break missingId;
      }

      id = R.id.txVague;
      TextView txVague = ViewBindings.findChildViewById(rootView, R.id.txVague);
      if (txVague == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, R.id.txtContent);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitile;
      TextView txtTitile = ViewBindings.findChildViewById(rootView, R.id.txtTitile);
      if (txtTitile == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeeded. rootView fills both the root and
      // the container parameters.
      return new DialogCorrectDemoBinding((ConstraintLayout) rootView, btnSingle, close, container,
          ivImage, ivImageInco, ivImageOcc, ivImageVague, txInco, txOcclusion, txVague, txtContent,
          txtTitile);
    }
    // Runs only after a break. It converts the stored int id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
