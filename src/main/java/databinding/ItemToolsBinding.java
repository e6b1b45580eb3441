/*
 * Binds the item_tools layout, a CardView root, to typed references for a BlurView, a cover image
 * and the title and subTitle text views. The inflate overloads inflate the layout and hand the
 * root to bind, and bind also accepts an existing root. bind looks the four children up in order
 * and throws on the first absent one, so a binding it returns has every field non-null.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import eightbitlab.com.blurview.BlurView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class ItemToolsBinding implements ViewBinding {

    /**
     * Unlike most layouts bound here, the root is a CardView; bind casts to it and getRoot returns
     * it with that type.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cover;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView subTitle;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView title;

    /**
     * Private, so instances come only from bind, after every view passed in has been found.
     */
    private ItemToolsBinding(@NonNull androidx.cardview.widget.CardView rootView, @NonNull eightbitlab.com.blurview.BlurView blurView, @NonNull androidx.appcompat.widget.AppCompatImageView cover, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView subTitle, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView title) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.cover = cover;
        this.subTitle = subTitle;
        this.title = title;
    }

    @NonNull
    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so root is the CardView itself rather than parent; it is added to
        // parent below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolsBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break it names the child that was not
        // found; blurView is checked first, title last.
        missingId: {
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.cover;
            // A view with this id but of a class that is not an AppCompatImageView fails here with
            // ClassCastException, since findChildViewById returns the type of the variable it is
            // assigned to.
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.subTitle;
            PhotoEditTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, and is reached
            // only after all four children are found.
            return new ItemToolsBinding((CardView) rootView, blurView, cover, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
