/*
 * Binds the dialog_enhancer layout to typed references for its ten required child views: text
 * views, a close image, an ImageFilterView cover and the two LinearLayout groups size and style.
 * The inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on a root the caller already has. bind looks up the children in a fixed order and throws on the
 * first one absent, so a binding it returns never holds a null field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class DialogEnhancerBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; its ConstraintLayout type comes from the cast in
     * bind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView anime;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView content;

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView cover;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView next;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView reality;

    /**
     * A LinearLayout sibling of size2X and size3X in this binding; bind only requires that all
     * three ids exist under the root, not that one is nested in another.
     */
    @NonNull
    public final android.widget.LinearLayout size;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView size2X;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView size3X;

    @NonNull
    public final android.widget.LinearLayout style;

    /**
     * Private, with the eleven arguments in the order bind passes them; an instance can only be
     * obtained through bind or the inflate methods.
     */
    private DialogEnhancerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView anime, @NonNull androidx.appcompat.widget.AppCompatImageView close, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView content, @NonNull androidx.constraintlayout.utils.widget.ImageFilterView cover, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView next, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView reality, @NonNull android.widget.LinearLayout size, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView size2X, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView size3X, @NonNull android.widget.LinearLayout style) {
        this.rootView = rootView;
        this.anime = anime;
        this.close = close;
        this.content = content;
        this.cover = cover;
        this.next = next;
        this.reality = reality;
        this.size = size;
        this.size2X = size2X;
        this.size3X = size3X;
        this.style = style;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnhancerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params derived from a parent, since
        // the overload below has no parent to take them from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnhancerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below rather than by the inflater, so root stays the
        // layout's own root and bind can cast it. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_enhancer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnhancerBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Each step stores the id before looking it up; when a lookup returns null, the break
        // leaves the block with id naming that view. Example: if close is absent, anime is found
        // first, then the break fires with id equal to R.id.close, and content and the later ids
        // are never checked.
        missingId: {
            id = R.id.anime;
            PhotoEditTextView anime = ViewBindings.findChildViewById(rootView, id);
            if (anime == null) {
                break missingId;
            }

            id = R.id.close;
            // findChildViewById is generic, so a view found with this id but of another class
            // fails with ClassCastException at this assignment rather than being reported as
            // missing.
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

            id = R.id.next;
            PhotoEditTextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.reality;
            PhotoEditTextView reality = ViewBindings.findChildViewById(rootView, id);
            if (reality == null) {
                break missingId;
            }

            id = R.id.size;
            LinearLayout size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.size2X;
            PhotoEditTextView size2X = ViewBindings.findChildViewById(rootView, id);
            if (size2X == null) {
                break missingId;
            }

            id = R.id.size3X;
            PhotoEditTextView size3X = ViewBindings.findChildViewById(rootView, id);
            if (size3X == null) {
                break missingId;
            }

            id = R.id.style;
            LinearLayout style = ViewBindings.findChildViewById(rootView, id);
            if (style == null) {
                break missingId;
            }

            // The root cast happens only after all ten lookups succeed and throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogEnhancerBinding((ConstraintLayout) rootView, anime, close, content,
                    cover, next, reality, size, size2X, size3X, style);
        }
        // The numeric id is turned back into its resource name so the exception message names the
        // missing view; the exception type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
