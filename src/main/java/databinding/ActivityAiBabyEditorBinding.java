/*
 * Gives typed access to the twenty child views of the activity_ai_baby_editor layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a view tree they already hold. bind looks up each
 * required child by id, in the same order as the fields, and builds the object only when every
 * lookup succeeds. The first id that is not found stops the search with an exception naming it. A
 * built instance keeps no other state and only hands out the same final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAiBabyEditorBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object bind was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked, so none is null on a built instance.
   */
  @NonNull
  public final RecyclerView babyStyleRecyclerView;

  @NonNull
  public final AppCompatImageView blackSkin;

  @NonNull
  public final AppCompatImageView brownSkin;

  /**
   * The layout must declare this class or a subclass for the btnPro id, because the lookup result
   * is cast to this type when assigned in bind and a different view class there throws
   * ClassCastException.
   */
  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final AppCompatImageView clearFatherPicture;

  @NonNull
  public final AppCompatImageView clearMotherPicture;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageFilterView father;

  @NonNull
  public final PhotoEditTextView female;

  @NonNull
  public final LinearLayout genderSelector;

  @NonNull
  public final PhotoEditTextView genderSurprise;

  @NonNull
  public final PhotoEditTextView goCreate;

  @NonNull
  public final PhotoEditTextView male;

  @NonNull
  public final ImageFilterView mother;

  @NonNull
  public final LinearLayout skinSelector;

  @NonNull
  public final View styleBackground;

  @NonNull
  public final AppCompatImageView title;

  @NonNull
  public final Space toolbarBackground;

  @NonNull
  public final AppCompatImageView whiteSkin;

  @NonNull
  public final AppCompatImageView yellowSkin;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityAiBabyEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView babyStyleRecyclerView, @NonNull AppCompatImageView blackSkin,
      @NonNull AppCompatImageView brownSkin, @NonNull GoProAnimationImageView btnPro,
      @NonNull AppCompatImageView clearFatherPicture,
      @NonNull AppCompatImageView clearMotherPicture, @NonNull AppCompatImageView close,
      @NonNull ImageFilterView father, @NonNull PhotoEditTextView female,
      @NonNull LinearLayout genderSelector, @NonNull PhotoEditTextView genderSurprise,
      @NonNull PhotoEditTextView goCreate, @NonNull PhotoEditTextView male,
      @NonNull ImageFilterView mother, @NonNull LinearLayout skinSelector,
      @NonNull View styleBackground, @NonNull AppCompatImageView title,
      @NonNull Space toolbarBackground, @NonNull AppCompatImageView whiteSkin,
      @NonNull AppCompatImageView yellowSkin) {
    this.rootView = rootView;
    this.babyStyleRecyclerView = babyStyleRecyclerView;
    this.blackSkin = blackSkin;
    this.brownSkin = brownSkin;
    this.btnPro = btnPro;
    this.clearFatherPicture = clearFatherPicture;
    this.clearMotherPicture = clearMotherPicture;
    this.close = close;
    this.father = father;
    this.female = female;
    this.genderSelector = genderSelector;
    this.genderSurprise = genderSurprise;
    this.goCreate = goCreate;
    this.male = male;
    this.mother = mother;
    this.skinSelector = skinSelector;
    this.styleBackground = styleBackground;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
    this.whiteSkin = whiteSkin;
    this.yellowSkin = yellowSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBabyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout_ attributes
    // against, so the root gets default layout params when it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBabyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is left to the next step, so the view is added at most once whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.activity_ai_baby_editor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflated views go through the same checks as a direct bind call, so a layout lacking one of
    // the ids fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityAiBabyEditorBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still holding the id that failed; a full
    // pass returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.babyStyleRecyclerView;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, and returns null when nothing under it has this id.
      RecyclerView babyStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (babyStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.blackSkin;
      AppCompatImageView blackSkin = ViewBindings.findChildViewById(rootView, id);
      if (blackSkin == null) {
        break missingId;
      }

      id = R.id.brownSkin;
      AppCompatImageView brownSkin = ViewBindings.findChildViewById(rootView, id);
      if (brownSkin == null) {
        break missingId;
      }

      id = R.id.btnPro;
      // Example: if only btnPro is absent, the three lookups above succeed, id is R.id.btnPro when
      // the break happens, and the error names btnPro even if later views are also absent.
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.clearFatherPicture;
      AppCompatImageView clearFatherPicture = ViewBindings.findChildViewById(rootView, id);
      if (clearFatherPicture == null) {
        break missingId;
      }

      id = R.id.clearMotherPicture;
      AppCompatImageView clearMotherPicture = ViewBindings.findChildViewById(rootView, id);
      if (clearMotherPicture == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.father;
      ImageFilterView father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.female;
      PhotoEditTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderSelector;
      LinearLayout genderSelector = ViewBindings.findChildViewById(rootView, id);
      if (genderSelector == null) {
        break missingId;
      }

      id = R.id.genderSurprise;
      PhotoEditTextView genderSurprise = ViewBindings.findChildViewById(rootView, id);
      if (genderSurprise == null) {
        break missingId;
      }

      id = R.id.goCreate;
      PhotoEditTextView goCreate = ViewBindings.findChildViewById(rootView, id);
      if (goCreate == null) {
        break missingId;
      }

      id = R.id.male;
      PhotoEditTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.mother;
      ImageFilterView mother = ViewBindings.findChildViewById(rootView, id);
      if (mother == null) {
        break missingId;
      }

      id = R.id.skinSelector;
      LinearLayout skinSelector = ViewBindings.findChildViewById(rootView, id);
      if (skinSelector == null) {
        break missingId;
      }

      id = R.id.styleBackground;
      View styleBackground = ViewBindings.findChildViewById(rootView, id);
      if (styleBackground == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      Space toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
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

      // The root is cast only after all twenty lookups pass, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAiBabyEditorBinding((ConstraintLayout) rootView, babyStyleRecyclerView,
          blackSkin, brownSkin, btnPro, clearFatherPicture, clearMotherPicture, close, father,
          female, genderSelector, genderSurprise, goCreate, male, mother, skinSelector,
          styleBackground, title, toolbarBackground, whiteSkin, yellowSkin);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing btnPro
    // yields a message ending in id/btnPro.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path; the caller receives only the exception with the fixed
    // prefix plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
