/*
 * Binds the activity_cutout layout by inflating it or accepting an existing tree. It checks that
 * each of its twenty-two named child views is present and keeps them in public final fields
 * alongside the ConstraintLayout root. Both inflate overloads end in bind, which is the only path
 * to the private constructor. Lookups run in a fixed order, and the first absent id ends the
 * search with a NullPointerException carrying that id's resource name, so callers never see a
 * partly filled object. Several fields share a type, so only the id used to find them tells them
 * apart.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.views.CanvasEmptyBackground;
import com.bramerel.sitcker.editor.views.freedrawview.FreeDrawView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCutoutBinding implements ViewBinding {

    /**
     * Private and returned through getRoot, the single way callers get the layout's top view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    /**
     * brush, brushSize, done, eraser and strokeWidthValue all have type PhotoEditTextView. Only
     * the resource id used in bind decides which view each field gets, so swapping those ids in
     * the layout swaps the fields here without any error.
     */
    @NonNull
    public final PhotoEditTextView brush;

    @NonNull
    public final PhotoEditTextView brushSize;

    @NonNull
    public final LinearLayout brushSizeContainer;

    /**
     * Typed as plain View, so bind accepts any view class under this id, and callers must cast it
     * to use anything beyond View methods.
     */
    @NonNull
    public final View brushSizeIcon;

    @NonNull
    public final LinearLayout btnAuto;

    @NonNull
    public final AppCompatImageView btnFlip;

    /**
     * bind does no explicit type check; findChildViewById is generic, so a view of another class
     * under this id fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final CanvasEmptyBackground canvasBackground;

    @NonNull
    public final PhotoEditTextView done;

    /**
     * Like every field here, never null once the object exists, because bind throws before
     * construction if the view is absent.
     */
    @NonNull
    public final FreeDrawView drawView;

    @NonNull
    public final PhotoEditTextView eraser;

    @NonNull
    public final AppCompatImageView ivAuto;

    @NonNull
    public final LinearLayout paintType;

    @NonNull
    public final ImageView proFlage;

    @NonNull
    public final AppCompatImageView redo;

    /**
     * seekbar and seekbarThumb are looked up independently; nothing in this binding links the two
     * views.
     */
    @NonNull
    public final AppCompatSeekBar seekbar;

    @NonNull
    public final AppCompatImageView seekbarThumb;

    @NonNull
    public final AppCompatImageView sticker;

    @NonNull
    public final PhotoEditTextView strokeWidthValue;

    /**
     * Also a plain View, so any view class placed under this id is accepted.
     */
    @NonNull
    public final View toolBarSpace;

    @NonNull
    public final TextView tvAuto;

    @NonNull
    public final AppCompatImageView undo;

    /**
     * Receives already-checked views in the same order as the lookups in bind. A new field must be
     * added to the parameter list, the assignments and the call in bind together.
     */
    private ActivityCutoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull PhotoEditTextView brush,
            @NonNull PhotoEditTextView brushSize, @NonNull LinearLayout brushSizeContainer,
            @NonNull View brushSizeIcon, @NonNull LinearLayout btnAuto,
            @NonNull AppCompatImageView btnFlip, @NonNull CanvasEmptyBackground canvasBackground,
            @NonNull PhotoEditTextView done, @NonNull FreeDrawView drawView,
            @NonNull PhotoEditTextView eraser, @NonNull AppCompatImageView ivAuto,
            @NonNull LinearLayout paintType, @NonNull ImageView proFlage,
            @NonNull AppCompatImageView redo, @NonNull AppCompatSeekBar seekbar,
            @NonNull AppCompatImageView seekbarThumb, @NonNull AppCompatImageView sticker,
            @NonNull PhotoEditTextView strokeWidthValue, @NonNull View toolBarSpace,
            @NonNull TextView tvAuto, @NonNull AppCompatImageView undo) {
        this.rootView = rootView;
        this.back = back;
        this.brush = brush;
        this.brushSize = brushSize;
        this.brushSizeContainer = brushSizeContainer;
        this.brushSizeIcon = brushSizeIcon;
        this.btnAuto = btnAuto;
        this.btnFlip = btnFlip;
        this.canvasBackground = canvasBackground;
        this.done = done;
        this.drawView = drawView;
        this.eraser = eraser;
        this.ivAuto = ivAuto;
        this.paintType = paintType;
        this.proFlage = proFlage;
        this.redo = redo;
        this.seekbar = seekbar;
        this.seekbarThumb = seekbarThumb;
        this.sticker = sticker;
        this.strokeWidthValue = strokeWidthValue;
        this.toolBarSpace = toolBarSpace;
        this.tvAuto = tvAuto;
        this.undo = undo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the result is a detached tree
        // whose root has no parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflation uses parent only to build layout params;
        // attaching, if requested, happens in the next step.
        View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_cutout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCutoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Every check below breaks out of this block on null and skips the return. Control then
        // reaches the resource-name lookup with id equal to the view that failed. Example: if
        // drawView is absent, the nine views before it were found, id holds the drawView id, and
        // no later id is checked.
        missingId: {
            // Only this id is taken from org.opencv.R; the rest use com.bramerel.sitcker.editor.R.
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.brush;
            PhotoEditTextView brush = ViewBindings.findChildViewById(rootView, id);
            if (brush == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.brushSize;
            PhotoEditTextView brushSize = ViewBindings.findChildViewById(rootView, id);
            if (brushSize == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.brushSizeContainer;
            LinearLayout brushSizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (brushSizeContainer == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.brushSizeIcon;
            View brushSizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (brushSizeIcon == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.btnAuto;
            LinearLayout btnAuto = ViewBindings.findChildViewById(rootView, id);
            if (btnAuto == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.btnFlip;
            AppCompatImageView btnFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnFlip == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.canvasBackground;
            CanvasEmptyBackground canvasBackground = ViewBindings.findChildViewById(rootView, id);
            if (canvasBackground == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.done;
            PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.drawView;
            FreeDrawView drawView = ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.eraser;
            PhotoEditTextView eraser = ViewBindings.findChildViewById(rootView, id);
            if (eraser == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.ivAuto;
            AppCompatImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
            if (ivAuto == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.paintType;
            LinearLayout paintType = ViewBindings.findChildViewById(rootView, id);
            if (paintType == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.proFlage;
            ImageView proFlage = ViewBindings.findChildViewById(rootView, id);
            if (proFlage == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.redo;
            AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.seekbar;
            AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.seekbarThumb;
            AppCompatImageView seekbarThumb = ViewBindings.findChildViewById(rootView, id);
            if (seekbarThumb == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.sticker;
            AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.strokeWidthValue;
            PhotoEditTextView strokeWidthValue = ViewBindings.findChildViewById(rootView, id);
            if (strokeWidthValue == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
            View toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.tvAuto;
            TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
            if (tvAuto == null) {
                break missingId;
            }

            id = com.bramerel.sitcker.editor.R.id.undo;
            AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. The cast requires the layout root to be a
            // ConstraintLayout; otherwise a ClassCastException is thrown instead of the
            // missing-view exception.
            return new ActivityCutoutBinding((ConstraintLayout) rootView, back, brush, brushSize,
                    brushSizeContainer, brushSizeIcon, btnAuto, btnFlip, canvasBackground, done,
                    drawView, eraser, ivAuto, paintType, proFlage, redo, seekbar, seekbarThumb,
                    sticker, strokeWidthValue, toolBarSpace, tvAuto, undo);
        }
        // getResourceName returns the package:type/entry form, so the message identifies exactly
        // which id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // This throw is the one exit shared by all twenty-two lookups above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
