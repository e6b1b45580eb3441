/*
 * Turns the dialog_create_new_baby view tree into one object holding the root and sixteen typed
 * children. Control always ends in bind. The one-argument inflate calls the three-argument one,
 * which inflates, may add the root to the parent, and passes the root on. bind searches for each
 * child in declaration order and stops at the first it cannot find, throwing with that child's
 * resource name. A returned binding therefore has no null field. The only state is the final
 * fields, each set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.dialog_create_new_baby. Every field is set once, through the private
 * constructor, so the references always point into the one tree that bind checked.
 */
public final class DialogCreateNewBabyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it; getRoot returns exactly
   * this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView blackSkin;

  @NonNull
  public final AppCompatImageView brownSkin;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final PhotoEditTextView content;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final PhotoEditTextView female;

  @NonNull
  public final LinearLayout genderSelector;

  @NonNull
  public final PhotoEditTextView genderSurprise;

  @NonNull
  public final LinearLayout goPro;

  @NonNull
  public final PhotoEditTextView male;

  @NonNull
  public final PhotoEditTextView next;

  @NonNull
  public final LinearLayout skinSelector;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final LinearLayout watchAd;

  @NonNull
  public final AppCompatImageView whiteSkin;

  @NonNull
  public final AppCompatImageView yellowSkin;

  /**
   * This is private so instances come only from bind, after every required child has been found.
   */
  private DialogCreateNewBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView blackSkin, @NonNull AppCompatImageView brownSkin,
      @NonNull AppCompatImageView close, @NonNull PhotoEditTextView content,
      @NonNull ImageFilterView cover, @NonNull PhotoEditTextView female,
      @NonNull LinearLayout genderSelector, @NonNull PhotoEditTextView genderSurprise,
      @NonNull LinearLayout goPro, @NonNull PhotoEditTextView male, @NonNull PhotoEditTextView next,
      @NonNull LinearLayout skinSelector, @NonNull PhotoEditTextView title,
      @NonNull LinearLayout watchAd, @NonNull AppCompatImageView whiteSkin,
      @NonNull AppCompatImageView yellowSkin) {
    // The order of these assignments has no effect, because every reference is resolved before the
    // constructor runs.
    this.rootView = rootView;
    this.blackSkin = blackSkin;
    this.brownSkin = brownSkin;
    this.close = close;
    this.content = content;
    this.cover = cover;
    this.female = female;
    this.genderSelector = genderSelector;
    this.genderSurprise = genderSurprise;
    this.goPro = goPro;
    this.male = male;
    this.next = next;
    this.skinSelector = skinSelector;
    this.title = title;
    this.watchAd = watchAd;
    this.whiteSkin = whiteSkin;
    this.yellowSkin = yellowSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not a child found by id.
    return rootView;
  }

  @NonNull
  public static DialogCreateNewBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so the root's layout attributes resolve
   * against it without adding it; the add happens below instead. If attachToParent is true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static DialogCreateNewBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_new_baby, parent, false);
    // With false, parent only shapes the root's layout params, and getRoot has no parent until the
    // caller adds it somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the same tree whether or not it is
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewBabyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // Every break goes to the error code after this block; the only normal way out is the return
    // at its end.
    missingId: {
      id = R.id.blackSkin;
      // Each id is written before its search, so when a null check breaks out, id still names the
      // child that was not found.
      AppCompatImageView blackSkin = ViewBindings.findChildViewById(rootView, id);
      if (blackSkin == null) {
        break missingId;
      }

      id = R.id.brownSkin;
      AppCompatImageView brownSkin = ViewBindings.findChildViewById(rootView, id);
      if (brownSkin == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      PhotoEditTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.female;
      PhotoEditTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderSelector;
      // LinearLayout children are checked like the others. The search covers the root's whole
      // subtree, so a child found here need not be a direct child of the root.
      LinearLayout genderSelector = ViewBindings.findChildViewById(rootView, id);
      if (genderSelector == null) {
        break missingId;
      }

      id = R.id.genderSurprise;
      PhotoEditTextView genderSurprise = ViewBindings.findChildViewById(rootView, id);
      if (genderSurprise == null) {
        break missingId;
      }

      id = R.id.goPro;
      LinearLayout goPro = ViewBindings.findChildViewById(rootView, id);
      if (goPro == null) {
        break missingId;
      }

      id = R.id.male;
      PhotoEditTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.next;
      PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skinSelector;
      LinearLayout skinSelector = ViewBindings.findChildViewById(rootView, id);
      if (skinSelector == null) {
        break missingId;
      }

      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchAd;
      LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      id = R.id.whiteSkin;
      AppCompatImageView whiteSkin = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkin == null) {
        break missingId;
      }

      id = R.id.yellowSkin;
      AppCompatImageView yellowSkin = ViewBindings.findChildViewById(rootView, id);
      if (yellowSkin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogCreateNewBabyBinding((ConstraintLayout) rootView, blackSkin, brownSkin,
          close, content, cover, female, genderSelector, genderSurprise, goPro, male, next,
          skinSelector, title, watchAd, whiteSkin, yellowSkin);
    }
    // getResourceName returns the full "package:type/entry" name. It throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks goPro, the checks for blackSkin through genderSurprise pass, id
    // is R.id.goPro, and the message ends with that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
