/*
 * Holds typed references into the view tree of the activity_fcs_process layout: ten child views,
 * one nested binding and the ConstraintLayout root. Callers either call inflate, which inflates
 * the layout and passes the new tree to bind, or call bind on a tree they already have. bind looks
 * up each required id in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws, naming the resource of the first id it could not find. The proCard child is
 * wrapped in its own DevGoPremiumBinding, not kept as a bare view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FcsProcessActivityBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ImageFilterView image;

    @NonNull
    public final ImageFilterView image2;

    @NonNull
    public final CardView imageContainer;

    /**
     * Not a view but a nested binding built from the view found under the proCard id. The included
     * layout's children are reached through this object.
     */
    @NonNull
    public final DevGoPremiumBinding proCard;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView progressFire;

    @NonNull
    public final AppCompatImageView scanning;

    @NonNull
    public final Space toolBarSpace;

    @NonNull
    public final PhotoEditTextView tvCreating;

    @NonNull
    public final TextView tvProgress;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null. The
     * parameter order must match the call in bind. image and image2 share a type, as do back,
     * progressFire and scanning, so swapping two of them would still compile.
     */
    private FcsProcessActivityBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView back,
                                      @NonNull ImageFilterView image,
                                      @NonNull ImageFilterView image2,
                                      @NonNull CardView imageContainer,
                                      @NonNull DevGoPremiumBinding proCard,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull AppCompatImageView progressFire,
                                      @NonNull AppCompatImageView scanning,
                                      @NonNull Space toolBarSpace,
                                      @NonNull PhotoEditTextView tvCreating,
                                      @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.back = back;
        this.image = image;
        this.image2 = image2;
        this.imageContainer = imageContainer;
        this.proCard = proCard;
        this.progressBar = progressBar;
        this.progressFire = progressFire;
        this.scanning = scanning;
        this.toolBarSpace = toolBarSpace;
        this.tvCreating = tvCreating;
        this.tvProgress = tvProgress;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcsProcessActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request. The root then gets no layout parameters from a
        // parent, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, parent.addView throws NullPointerException.
     */
    @NonNull
    public static FcsProcessActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching is done below with addView, so root stays the layout's own root, which bind
        // needs, rather than the parent.
        View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_fcs_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcsProcessActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup breaks out of the block, id still
        // holds the id that was not found, for the error message.
        int id;
        missingId:
        {
            id = R.id.back;
            // findChildViewById is generic, so the declared type here fixes a cast. A view of
            // another class under this id fails with ClassCastException, not with the missing-view
            // error.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;

            id = R.id.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.image2;
            ImageFilterView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.imageContainer;
            CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.proCard;
            // Fetched as a plain View because it only feeds DevGoPremiumBinding.bind, which builds
            // the nested binding from it.
            View viewproCard = ViewBindings.findChildViewById(rootView, id);
            if (viewproCard == null) break missingId;
            DevGoPremiumBinding proCard = DevGoPremiumBinding.bind(viewproCard);

            id = com.bramerel.sitcker.editor.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.progressFire;
            AppCompatImageView progressFire = ViewBindings.findChildViewById(rootView, id);
            if (progressFire == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.scanning;
            AppCompatImageView scanning = ViewBindings.findChildViewById(rootView, id);
            if (scanning == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
            Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.tvCreating;
            PhotoEditTextView tvCreating = ViewBindings.findChildViewById(rootView, id);
            if (tvCreating == null) break missingId;

            id = com.bramerel.sitcker.editor.R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) break missingId;

            // Reached only when all eleven lookups succeeded. The cast also requires the layout
            // root to be a ConstraintLayout, and any other root type throws ClassCastException
            // here.
            return new FcsProcessActivityBinding((ConstraintLayout) rootView, back, image, image2,
                    imageContainer, proCard, progressBar, progressFire, scanning, toolBarSpace,
                    tvCreating, tvProgress);
        }
        // Only the first missing id in lookup order is reported. For example, if both scanning and
        // tvProgress are absent, the message ends with the name for scanning, in the form
        // package:id/scanning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
