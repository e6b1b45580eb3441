/*
 * Gives callers direct fields for the views of one inflated layout instead of repeated lookups.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up the seven required children by ID in a fixed order. It
 * either returns a binding with every field set or throws, naming the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

/**
 * Binds the activity_ai_photo_preview layout: the back button, title and Pro button, the large
 * template pager, the thumbnail strip under it and the button that uses the shown template.
 */
public final class ActivityAiPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final GoProAnimationImageView btnPro;

  @NonNull
  public final PhotoEditTextView goCreate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PhotoEditTextView title;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position. goCreate and title are both PhotoEditTextView, so swapping
   * them still compiles but binds the wrong views.
   */
  private ActivityAiPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull GoProAnimationImageView btnPro,
      @NonNull PhotoEditTextView goCreate, @NonNull RecyclerView recyclerView,
      @NonNull PhotoEditTextView title, @NonNull View toolbarBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnPro = btnPro;
    this.goCreate = goCreate;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the parent only supplies layout params. If attachToParent
    // is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_ai_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. Breaking out of this block therefore leaves id at the
    // missing view, and the views after it are not checked.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.btnPro;
      GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }
      id = R.id.goCreate;
      PhotoEditTextView goCreate = ViewBindings.findChildViewById(rootView, id);
      if (goCreate == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.title;
      PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAiPhotoPreviewBinding((ConstraintLayout) rootView, back, btnPro, goCreate,
          recyclerView, title, toolbarBackground, viewPager);
    }
    // getResourceName turns the failed ID into "package:type/entry" for the message. For example,
    // if only viewPager is absent, the message names the viewPager ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
