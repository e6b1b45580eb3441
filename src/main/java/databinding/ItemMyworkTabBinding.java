/*
 * Binds the item_mywork_tab layout, whose root must be a LinearLayout with a TextView child whose
 * ID is name. inflate loads the layout and hands the root to bind. bind returns the binding, or
 * throws a NullPointerException with the resource name when that child is missing.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyworkTabBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout root;

    /**
     * Held as a TextView, so the matching view in the layout must be a TextView or a subclass of
     * it.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView name;

    private ItemMyworkTabBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout root,
            @androidx.annotation.NonNull android.widget.TextView name) {
        this.root = root;
        this.name = name;
    }

    @androidx.annotation.NonNull
    public static ItemMyworkTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemMyworkTabBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // @IdRes is a lint hint only; the value is the plain int used for the lookup and for the
        // error message.
        @androidx.annotation.IdRes int id;
        missingId:
        {
            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                // The root is cast to LinearLayout here, unlike the ConstraintLayout roots of the
                // other bindings.
                return new ItemMyworkTabBinding((android.widget.LinearLayout) rootView, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ItemMyworkTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item's own root rather than parent; attaching,
        // if requested, is done separately afterwards.
        android.view.View root = inflater.inflate(R.layout.item_mywork_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

}
