/*
 * Binds the item_template_category layout, exposing its ConstraintLayout root and three required
 * children. inflate builds the tree and delegates to bind. bind finds category, name and
 * recyclerView in that order and throws a NullPointerException naming the first missing id, so no
 * partly filled binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTemplateCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View type, so bind accepts any view class placed under this id.
     */
    @NonNull
    public final View category;

    @NonNull
    public final PhotoEditTextView name;

    /**
     * bind only locates this RecyclerView and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ItemTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull View category, @NonNull PhotoEditTextView name,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.category = category;
        this.name = name;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_template_category, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so a failing bind leaves it already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateCategoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Example: if name is absent, category was found, the break leaves id at the name id, and
        // recyclerView is never looked up.
        missingId: {
            id = R.id.category;
            View category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.name;
            PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException replaces the missing-view error.
            return new ItemTemplateCategoryBinding((ConstraintLayout) rootView, category, name,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
