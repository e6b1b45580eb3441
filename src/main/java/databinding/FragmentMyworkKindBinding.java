/*
 * Binds the my-work list fragment layout: a recycler view, an empty-state container and a create
 * control. inflate builds the tree, and bind resolves the three children by ID. bind returns a
 * binding only when all three exist; otherwise it throws with the missing ID's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view: layout/fragment_mywork_kind.xml
 */
public final class FragmentMyworkKindBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * The empty-state container and the list both exist in the bound tree, so showing one or the
   * other is done by the caller through these fields.
   */
  @NonNull
  public final LinearLayout emptyDev;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyworkKindBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreate,
      @NonNull LinearLayout emptyDev,
      @NonNull RecyclerView recyclerView
  ) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.emptyDev = emptyDev;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyworkKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyworkKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_mywork_kind, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyworkKindBinding bind(@NonNull View rootView) {
    int id;
    // With btnCreate found but emptyDev absent, the break leaves id at R.id.emptyDev, and
    // recyclerView is never looked up.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.emptyDev;
      LinearLayout emptyDev = ViewBindings.findChildViewById(rootView, id);
      if (emptyDev == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentMyworkKindBinding((ConstraintLayout) rootView, btnCreate, emptyDev,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
