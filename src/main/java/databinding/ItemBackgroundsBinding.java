/*
 * Binds the item_backgrounds layout, whose root must be a ConstraintLayout holding one child with
 * the ID color. inflate loads the layout and passes it to bind. bind returns the binding, or
 * throws a NullPointerException naming the ID when that child is absent.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackgroundsBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Typed as plain View, so any view type in the layout satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final android.view.View color;

    private ItemBackgroundsBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull android.view.View color) {
        this.root = root;
        this.color = color;
    }

    @androidx.annotation.NonNull
    public static ItemBackgroundsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemBackgroundsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // @IdRes marks id as a resource ID for lint checks; at runtime it is an ordinary int.
        @androidx.annotation.IdRes int id;
        missingId:
        {
            id = R.id.color;
            android.view.View color = ViewBindings.findChildViewById(rootView, R.id.color);
            if (color != null) {
                // The cast fails with ClassCastException if the item's root is not a
                // ConstraintLayout.
                return new ItemBackgroundsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, color);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ItemBackgroundsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root itself, which bind casts and
        // searches.
        android.view.View root = inflater.inflate(R.layout.item_backgrounds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

}
