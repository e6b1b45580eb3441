/*
 * Binds the item_ai_photo_category layout to typed references for a category view, a name text
 * view and a RecyclerView. The inflate overloads inflate the layout and pass the root to bind, and
 * bind can also be used on an existing root. bind checks each child in turn and throws naming the
 * first absent one, so a binding it returns has all three fields set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class ItemAiPhotoCategoryBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies bind; callers needing a
     * subclass must cast it themselves.
     */
    @NonNull
    public final android.view.View category;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView name;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ItemAiPhotoCategoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View category, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView name, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.category = category;
        this.name = name;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPhotoCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPhotoCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach is always false so the inflater returns the layout root; it is attached below
        // only when asked, and parent must then be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_ai_photo_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPhotoCategoryBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is updated before each lookup so that, when a lookup returns null and breaks out, the
        // message below names that child; the order is category, name, recyclerView.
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

            // The root cast runs after all lookups and throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new ItemAiPhotoCategoryBinding((ConstraintLayout) rootView, category, name, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
