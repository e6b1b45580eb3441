/*
 * Holds typed references into the item_painter_color layout: two ImageFilterView children, color
 * and indicator, and a MaterialCardView, colorCard, under a ConstraintLayout root. inflate creates
 * the tree and passes it to bind, or bind is applied to an existing tree. bind builds the instance
 * only once all three ids are found. Otherwise it throws, naming the resource of the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPainterColorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView color;

    /**
     * Typed as MaterialCardView, so the layout must use that class, or a subclass, under
     * colorCard, or bind's cast fails.
     */
    @NonNull
    public final MaterialCardView colorCard;

    @NonNull
    public final ImageFilterView indicator;

    private ItemPainterColorBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageFilterView color,
                                    @NonNull MaterialCardView colorCard,
                                    @NonNull ImageFilterView indicator) {
        this.rootView = rootView;
        this.color = color;
        this.colorCard = colorCard;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPainterColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPainterColorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the inflated layout root that bind casts. With
        // attachToParent true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.item_painter_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPainterColorBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.color;
            ImageFilterView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) break missingId;

            id = R.id.colorCard;
            MaterialCardView colorCard = ViewBindings.findChildViewById(rootView, id);
            if (colorCard == null) break missingId;

            id = R.id.indicator;
            ImageFilterView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) break missingId;

            // Reached only when color, colorCard and indicator all resolved. The root must be a
            // ConstraintLayout, or the cast throws.
            return new ItemPainterColorBinding((ConstraintLayout) rootView, color, colorCard, indicator);
        }
        // For example, if colorCard and indicator are both absent, the message names colorCard,
        // since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
