/*
 * Binds the layout_opacity_panel layout, which has six required children: done, icon,
 * opacitySeekbar (an AppCompatSeekBar), opacityValue, seekbarThumb and toolBarSpace. inflate
 * produces the tree and always routes through bind, which checks the IDs one by one and fills the
 * public final fields through the private constructor. A missing ID ends binding with a
 * NullPointerException naming that resource, so every field of a built instance refers to a real
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOpacityPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoEditTextView done;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Typed as AppCompatSeekBar. This class sets no listener or range on it, so reading its
     * progress is up to whatever holds the binding.
     */
    @NonNull
    public final AppCompatSeekBar opacitySeekbar;

    @NonNull
    public final PhotoEditTextView opacityValue;

    /**
     * A separate view from opacitySeekbar; nothing in this class links the two.
     */
    @NonNull
    public final AppCompatImageView seekbarThumb;

    @NonNull
    public final Space toolBarSpace;

    private LayoutOpacityPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoEditTextView done, @NonNull AppCompatImageView icon,
            @NonNull AppCompatSeekBar opacitySeekbar, @NonNull PhotoEditTextView opacityValue,
            @NonNull AppCompatImageView seekbarThumb, @NonNull Space toolBarSpace) {
        this.rootView = rootView;
        this.done = done;
        this.icon = icon;
        this.opacitySeekbar = opacitySeekbar;
        this.opacityValue = opacityValue;
        this.seekbarThumb = seekbarThumb;
        this.toolBarSpace = toolBarSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOpacityPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOpacityPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so addView below is the only way the root gets attached. A
        // null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.layout_opacity_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOpacityPanelBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Example: if opacityValue is absent, done, icon and opacitySeekbar pass, the break leaves
        // id at R.id.opacityValue, and seekbarThumb and toolBarSpace are never looked up.
        missingId: {
            id = R.id.done;
            PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.opacitySeekbar;
            AppCompatSeekBar opacitySeekbar = ViewBindings.findChildViewById(rootView, id);
            if (opacitySeekbar == null) {
                break missingId;
            }

            id = R.id.opacityValue;
            PhotoEditTextView opacityValue = ViewBindings.findChildViewById(rootView, id);
            if (opacityValue == null) {
                break missingId;
            }

            id = R.id.seekbarThumb;
            AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
            if (seekbarThumb == null) {
                break missingId;
            }

            id = R.id.toolBarSpace;
            Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new LayoutOpacityPanelBinding((ConstraintLayout) rootView, done, icon,
                    opacitySeekbar, opacityValue, seekbarThumb, toolBarSpace);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
