/*
 * Binds the layout_flip_panel layout, exposing done, horizontal, icon, toolBarSpace and vertical
 * as typed fields over a ConstraintLayout root. Either inflate call ends in bind, which looks up
 * the five IDs in order and passes the views it finds to the private constructor. The first
 * missing ID aborts binding with a NullPointerException that carries its resource name. done is
 * typed as PhotoEditTextView, so the view with that ID in the layout must be of that class, or the
 * lookup fails with a ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFlipPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoEditTextView done;

    @NonNull
    public final AppCompatImageView horizontal;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final Space toolBarSpace;

    @NonNull
    public final AppCompatImageView vertical;

    /**
     * Only stores the references it is given; all checks happen in bind before this is called.
     */
    private LayoutFlipPanelBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoEditTextView done,
            @NonNull AppCompatImageView horizontal, @NonNull AppCompatImageView icon,
            @NonNull Space toolBarSpace, @NonNull AppCompatImageView vertical) {
        this.rootView = rootView;
        this.done = done;
        this.horizontal = horizontal;
        this.icon = icon;
        this.toolBarSpace = toolBarSpace;
        this.vertical = vertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlipPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFlipPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_flip_panel, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFlipPanelBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // id always holds the ID of the latest lookup, so a break carries the failing ID out of
        // the block.
        missingId: {
            id = R.id.done;
            PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.horizontal;
            AppCompatImageView horizontal = ViewBindings.findChildViewById(rootView, id);
            if (horizontal == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.toolBarSpace;
            Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) {
                break missingId;
            }

            id = R.id.vertical;
            AppCompatImageView vertical = ViewBindings.findChildViewById(rootView, id);
            if (vertical == null) {
                break missingId;
            }

            // Reached only after all five views are found. The cast assumes the root is a
            // ConstraintLayout and throws a ClassCastException otherwise.
            return new LayoutFlipPanelBinding((ConstraintLayout) rootView, done, horizontal, icon,
                    toolBarSpace, vertical);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
