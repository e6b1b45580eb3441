/*
 * Binds the tab_photo layout to typed references for an indicator image and a name text view. Both
 * inflate overloads inflate the layout and end in bind, which can also take an existing root. bind
 * throws naming the first of the two children it cannot find, so a binding it returns always holds
 * both.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class TabPhotoBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; typed ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicator;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView name;

    /**
     * Private; bind is the only caller.
     */
    private TabPhotoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView indicator, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView name) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.name = name;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root; attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPhotoBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup; if indicator is missing the break reports it and name is
        // never looked up.
        missingId: {
            id = R.id.indicator;
            AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.name;
            PhotoEditTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new TabPhotoBinding((ConstraintLayout) rootView, indicator, name);
        }
        // Turns the id back into its resource name so the message names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
