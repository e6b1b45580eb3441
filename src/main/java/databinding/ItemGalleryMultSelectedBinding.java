/*
 * Binds the item_gallery_mult_selected layout, holding its three required children (background,
 * btnDelete and cover) next to the ConstraintLayout root. inflate builds the tree and hands the
 * root to bind. bind checks the three IDs in that order and either builds the binding or throws a
 * NullPointerException naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryMultSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView background;

    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final ImageFilterView cover;

    /**
     * Private, so instances come only from bind, and every field is non-null once an instance is
     * built.
     */
    private ItemGalleryMultSelectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView background, @NonNull AppCompatImageView btnDelete,
            @NonNull ImageFilterView cover) {
        this.rootView = rootView;
        this.background = background;
        this.btnDelete = btnDelete;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryMultSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryMultSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Adding the root to it, when requested,
        // happens by hand, and a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_gallery_mult_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryMultSelectedBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Example: if cover is missing, background and btnDelete are found first, id is left as
        // R.id.cover, and the message names cover.
        missingId: {
            id = R.id.background;
            ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            return new ItemGalleryMultSelectedBinding((ConstraintLayout) rootView, background,
                    btnDelete, cover);
        }
        // getResourceName gives the package-qualified resource name, so the message shows a
        // readable name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
