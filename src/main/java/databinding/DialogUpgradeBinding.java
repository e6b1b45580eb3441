/*
 * Binds the dialog_upgrade layout to typed references for a title, a content text, an icon and the
 * upgradeNoe text view. Either inflate overload inflates the layout and passes the root to bind,
 * which can also be given an existing root. bind finds the four children in order and throws
 * naming the first one absent, so a binding it returns holds no null fields.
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
public final class DialogUpgradeBinding implements ViewBinding {

    /**
     * Private; getRoot is the only way out, typed as ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView content;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView title;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView upgradeNoe;

    /**
     * Private, so bind is the only place instances are created, always with non-null views.
     */
    private DialogUpgradeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView content, @NonNull androidx.appcompat.widget.AppCompatImageView icon, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView title, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView upgradeNoe) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.title = title;
        this.upgradeNoe = upgradeNoe;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned unattached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The fully qualified R here is the same class as the imported R. attach is always false
        // so the inflater returns root rather than parent; attaching happens below, and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the child
        // that returned null; content is checked first and upgradeNoe last.
        missingId: {
            id = R.id.content;
            PhotoEditTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Same R class as the other ids, written out in full.
            id = com.bramerel.sitcker.editor.R.id.upgradeNoe;
            PhotoEditTextView upgradeNoe = ViewBindings.findChildViewById(rootView, id);
            if (upgradeNoe == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DialogUpgradeBinding((ConstraintLayout) rootView, content, icon, title,
                    upgradeNoe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
