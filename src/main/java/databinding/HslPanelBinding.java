/*
 * Holds typed references into the layout_hsl_panel view tree: eight colour swatches, eight views
 * named per colour with a HueState suffix, three label, background and seek-bar groups for hue,
 * lightness and saturation, cancel and confirm icons, and the ConstraintLayout root. inflate
 * creates the tree and passes it to bind, or bind is called on an existing tree. bind checks every
 * id in one fixed sequence and creates the instance only when all are present. Otherwise it throws
 * with the resource name of the first id missing. Nothing here links a swatch to its HueState view
 * or to any seek bar; such links are left to the caller.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.warkiz.widget.IndicatorSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HslPanelBinding implements ViewBinding {

    /**
     * Private, with access only through getRoot. It is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each HueState field is declared as ImageFilterView. bind's lookup casts to that type, so the
     * layout must use that class, or a subclass, under these ids.
     */
    @NonNull
    public final ImageFilterView blue2HueState;
    @NonNull
    public final ImageFilterView blueHueState;
    @NonNull
    public final AppCompatImageView cancel;
    /**
     * The eight colour swatch fields, colorBlue to colorYellow, are all ImageFilterView.
     */
    @NonNull
    public final ImageFilterView colorBlue;
    @NonNull
    public final ImageFilterView colorBlue2;
    @NonNull
    public final ImageFilterView colorGreen;
    @NonNull
    public final ImageFilterView colorOrange;
    @NonNull
    public final ImageFilterView colorPink;
    @NonNull
    public final ImageFilterView colorPurple;
    @NonNull
    public final ImageFilterView colorRed;
    @NonNull
    public final ImageFilterView colorYellow;
    @NonNull
    public final AppCompatImageView confirm;
    @NonNull
    public final ImageFilterView greenHueState;
    /**
     * hue, lightness and saturation are PhotoEditTextView instances. Each has a matching
     * Background view and Seekbar view declared under the same prefix.
     */
    @NonNull
    public final PhotoEditTextView hue;
    @NonNull
    public final ImageFilterView hueBackground;
    /**
     * Typed as the library's IndicatorSeekBar, so callers reach its own API without casting.
     */
    @NonNull
    public final IndicatorSeekBar hueSeekbar;
    @NonNull
    public final PhotoEditTextView lightness;
    @NonNull
    public final ImageFilterView lightnessBackground;
    @NonNull
    public final IndicatorSeekBar lightnessSeekbar;
    @NonNull
    public final ImageFilterView orangeHueState;
    @NonNull
    public final ImageFilterView pinkHueState;
    @NonNull
    public final ImageFilterView purpleHueState;
    @NonNull
    public final ImageFilterView redHueState;
    @NonNull
    public final PhotoEditTextView saturation;
    @NonNull
    public final ImageFilterView saturationBackground;
    @NonNull
    public final IndicatorSeekBar saturationSeekbar;
    @NonNull
    public final ImageFilterView yellowHueState;

    /**
     * Private, so instances exist only after bind has found every view. Most parameters are
     * ImageFilterView, so a reordering here that is not mirrored in bind's call still compiles and
     * silently binds one field to another field's view.
     */
    private HslPanelBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageFilterView blue2HueState,
                            @NonNull ImageFilterView blueHueState,
                            @NonNull AppCompatImageView cancel,
                            @NonNull ImageFilterView colorBlue,
                            @NonNull ImageFilterView colorBlue2,
                            @NonNull ImageFilterView colorGreen,
                            @NonNull ImageFilterView colorOrange,
                            @NonNull ImageFilterView colorPink,
                            @NonNull ImageFilterView colorPurple,
                            @NonNull ImageFilterView colorRed,
                            @NonNull ImageFilterView colorYellow,
                            @NonNull AppCompatImageView confirm,
                            @NonNull ImageFilterView greenHueState,
                            @NonNull PhotoEditTextView hue,
                            @NonNull ImageFilterView hueBackground,
                            @NonNull IndicatorSeekBar hueSeekbar,
                            @NonNull PhotoEditTextView lightness,
                            @NonNull ImageFilterView lightnessBackground,
                            @NonNull IndicatorSeekBar lightnessSeekbar,
                            @NonNull ImageFilterView orangeHueState,
                            @NonNull ImageFilterView pinkHueState,
                            @NonNull ImageFilterView purpleHueState,
                            @NonNull ImageFilterView redHueState,
                            @NonNull PhotoEditTextView saturation,
                            @NonNull ImageFilterView saturationBackground,
                            @NonNull IndicatorSeekBar saturationSeekbar,
                            @NonNull ImageFilterView yellowHueState) {
        this.rootView = rootView;
        this.blue2HueState = blue2HueState;
        this.blueHueState = blueHueState;
        this.cancel = cancel;
        this.colorBlue = colorBlue;
        this.colorBlue2 = colorBlue2;
        this.colorGreen = colorGreen;
        this.colorOrange = colorOrange;
        this.colorPink = colorPink;
        this.colorPurple = colorPurple;
        this.colorRed = colorRed;
        this.colorYellow = colorYellow;
        this.confirm = confirm;
        this.greenHueState = greenHueState;
        this.hue = hue;
        this.hueBackground = hueBackground;
        this.hueSeekbar = hueSeekbar;
        this.lightness = lightness;
        this.lightnessBackground = lightnessBackground;
        this.lightnessSeekbar = lightnessSeekbar;
        this.orangeHueState = orangeHueState;
        this.pinkHueState = pinkHueState;
        this.purpleHueState = purpleHueState;
        this.redHueState = redHueState;
        this.saturation = saturation;
        this.saturationBackground = saturationBackground;
        this.saturationSeekbar = saturationSeekbar;
        this.yellowHueState = yellowHueState;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HslPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static HslPanelBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent. The layout's own root is
        // then what bind receives and casts, while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_hsl_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view is only detected once the tree is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static HslPanelBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. A break leaves it pointing at the view
        // that was not found.
        int id;
        missingId:
        {
            // Lookups follow the alphabetical order of the field names. That order decides which
            // id the error names when several are missing.
            id = R.id.blue2HueState;
            ImageFilterView blue2HueState = ViewBindings.findChildViewById(rootView, id);
            if (blue2HueState == null) break missingId;

            id = R.id.blueHueState;
            ImageFilterView blueHueState = ViewBindings.findChildViewById(rootView, id);
            if (blueHueState == null) break missingId;

            // cancel and confirm are AppCompatImageView, unlike the neighbouring ImageFilterView
            // fields. A layout change to either type there would need the field type changed here
            // too.
            id = R.id.cancel;
            AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missingId;

            id = R.id.colorBlue;
            ImageFilterView colorBlue = ViewBindings.findChildViewById(rootView, id);
            if (colorBlue == null) break missingId;

            id = R.id.colorBlue2;
            ImageFilterView colorBlue2 = ViewBindings.findChildViewById(rootView, id);
            if (colorBlue2 == null) break missingId;

            id = R.id.colorGreen;
            ImageFilterView colorGreen = ViewBindings.findChildViewById(rootView, id);
            if (colorGreen == null) break missingId;

            id = R.id.colorOrange;
            ImageFilterView colorOrange = ViewBindings.findChildViewById(rootView, id);
            if (colorOrange == null) break missingId;

            id = R.id.colorPink;
            ImageFilterView colorPink = ViewBindings.findChildViewById(rootView, id);
            if (colorPink == null) break missingId;

            id = R.id.colorPurple;
            ImageFilterView colorPurple = ViewBindings.findChildViewById(rootView, id);
            if (colorPurple == null) break missingId;

            id = R.id.colorRed;
            ImageFilterView colorRed = ViewBindings.findChildViewById(rootView, id);
            if (colorRed == null) break missingId;

            id = R.id.colorYellow;
            ImageFilterView colorYellow = ViewBindings.findChildViewById(rootView, id);
            if (colorYellow == null) break missingId;

            id = R.id.confirm;
            AppCompatImageView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) break missingId;

            id = R.id.greenHueState;
            ImageFilterView greenHueState = ViewBindings.findChildViewById(rootView, id);
            if (greenHueState == null) break missingId;

            // The lookup's declared type drives a cast. A view of another class under R.id.hue
            // throws ClassCastException instead of reaching the null check.
            id = R.id.hue;
            PhotoEditTextView hue = ViewBindings.findChildViewById(rootView, id);
            if (hue == null) break missingId;

            id = R.id.hueBackground;
            ImageFilterView hueBackground = ViewBindings.findChildViewById(rootView, id);
            if (hueBackground == null) break missingId;

            // Of the three seek bars, hue is looked up first. Then come its lightness and
            // saturation counterparts, each after its label and background.
            id = R.id.hueSeekbar;
            IndicatorSeekBar hueSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (hueSeekbar == null) break missingId;

            id = R.id.lightness;
            PhotoEditTextView lightness = ViewBindings.findChildViewById(rootView, id);
            if (lightness == null) break missingId;

            id = R.id.lightnessBackground;
            ImageFilterView lightnessBackground = ViewBindings.findChildViewById(rootView, id);
            if (lightnessBackground == null) break missingId;

            id = R.id.lightnessSeekbar;
            IndicatorSeekBar lightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (lightnessSeekbar == null) break missingId;

            id = R.id.orangeHueState;
            ImageFilterView orangeHueState = ViewBindings.findChildViewById(rootView, id);
            if (orangeHueState == null) break missingId;

            id = R.id.pinkHueState;
            ImageFilterView pinkHueState = ViewBindings.findChildViewById(rootView, id);
            if (pinkHueState == null) break missingId;

            id = R.id.purpleHueState;
            ImageFilterView purpleHueState = ViewBindings.findChildViewById(rootView, id);
            if (purpleHueState == null) break missingId;

            id = R.id.redHueState;
            ImageFilterView redHueState = ViewBindings.findChildViewById(rootView, id);
            if (redHueState == null) break missingId;

            id = R.id.saturation;
            PhotoEditTextView saturation = ViewBindings.findChildViewById(rootView, id);
            if (saturation == null) break missingId;

            id = R.id.saturationBackground;
            ImageFilterView saturationBackground = ViewBindings.findChildViewById(rootView, id);
            if (saturationBackground == null) break missingId;

            id = R.id.saturationSeekbar;
            IndicatorSeekBar saturationSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (saturationSeekbar == null) break missingId;

            // Last lookup. Reaching the line below means all twenty-seven views were found.
            id = R.id.yellowHueState;
            ImageFilterView yellowHueState = ViewBindings.findChildViewById(rootView, id);
            if (yellowHueState == null) break missingId;

            // The argument order mirrors the constructor parameters one for one. The cast requires
            // the layout root to be a ConstraintLayout.
            return new HslPanelBinding((ConstraintLayout) rootView,
                    blue2HueState, blueHueState, cancel, colorBlue, colorBlue2,
                    colorGreen, colorOrange, colorPink, colorPurple, colorRed, colorYellow,
                    confirm, greenHueState, hue, hueBackground, hueSeekbar, lightness,
                    lightnessBackground, lightnessSeekbar, orangeHueState, pinkHueState,
                    purpleHueState, redHueState, saturation, saturationBackground,
                    saturationSeekbar, yellowHueState);
        }
        // Reports only the first missing id. For example, if both hueSeekbar and saturation are
        // absent, the message names hueSeekbar, as package:id/hueSeekbar, because it is looked up
        // earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
