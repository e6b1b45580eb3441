/*
 * Binds the activity_enhancer_work_result layout. Either inflate call builds the view tree and
 * hands its root to bind, which looks up every required child by ID and passes them to the private
 * constructor, where they are kept in public final fields for callers to use directly. bind can
 * also be called on its own with a root that is already inflated. Two children, goPremiumDev and
 * saveSuccessContainer, are included layouts and are exposed as their own binding objects rather
 * than as raw views. A missing child stops binding with a NullPointerException that names the
 * resource, so no instance ever has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnhancerWorkResultBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, and it is
     * typed as ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final RelativeLayout btnSave;

    /**
     * Nested binding for the included layout found under the goPremiumDev ID. Views inside that
     * layout are reached through this object, not through fields of this class.
     */
    @NonNull
    public final DevGoPremiumBinding goPremiumDev;

    @NonNull
    public final GoProAnimationImageView icPro;

    @NonNull
    public final AppCompatImageView icShare;

    @NonNull
    public final AppCompatImageView ivScaning;

    @NonNull
    public final ImageFilterView ivWorkPreview;

    @NonNull
    public final ImageFilterView ivWorkView;

    @NonNull
    public final ImageFilterView mark;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressDev;

    @NonNull
    public final ImageView progressFire;

    /**
     * Like goPremiumDev, this is a nested binding built in bind from the view that has this ID.
     */
    @NonNull
    public final DialogSaveSuccessBinding saveSuccessContainer;

    @NonNull
    public final Space toolBarSpace;

    @NonNull
    public final TextView tvCreating;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so bind is the only way to create an instance. It only stores the references it is
     * given and does no checks of its own, because bind has already verified each one is non-null.
     */
    private ActivityEnhancerWorkResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull AppCompatImageView back,
            @NonNull RelativeLayout btnSave, @NonNull DevGoPremiumBinding goPremiumDev,
            @NonNull GoProAnimationImageView icPro, @NonNull AppCompatImageView icShare,
            @NonNull AppCompatImageView ivScaning, @NonNull ImageFilterView ivWorkPreview,
            @NonNull ImageFilterView ivWorkView, @NonNull ImageFilterView mark,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressDev,
            @NonNull ImageView progressFire, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
            @NonNull Space toolBarSpace, @NonNull TextView tvCreating,
            @NonNull TextView tvProgress, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.back = back;
        this.btnSave = btnSave;
        this.goPremiumDev = goPremiumDev;
        this.icPro = icPro;
        this.icShare = icShare;
        this.ivScaning = ivScaning;
        this.ivWorkPreview = ivWorkPreview;
        this.ivWorkView = ivWorkView;
        this.mark = mark;
        this.progressBar = progressBar;
        this.progressDev = progressDev;
        this.progressFire = progressFire;
        this.saveSuccessContainer = saveSuccessContainer;
        this.toolBarSpace = toolBarSpace;
        this.tvCreating = tvCreating;
        this.tvProgress = tvProgress;
        this.tvSave = tvSave;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, which is the top of the tree that
     * every field below lives in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from any container and is
     * returned detached.
     */
    @NonNull
    public static ActivityEnhancerWorkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnhancerWorkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is always false here and is done by hand below, so the root is never added
        // twice.
        View root = inflater.inflate(R.layout.activity_enhancer_work_result, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root is attached, so a missing view still throws even though the
        // root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEnhancerWorkResultBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // The label lets each failed lookup jump straight to the error code after the block. id is
        // set before every lookup, so when a break leaves the block it still holds the ID that
        // came back null.
        missingId: {
            id = R.id.actionBar;
            // The lookup's return type is inferred from the variable it is assigned to. A view
            // with this ID but of another class therefore fails with a ClassCastException rather
            // than returning null.
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnSave;
            RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.goPremiumDev;
            // Found as a plain View and then wrapped. DevGoPremiumBinding.bind checks the included
            // layout's own children and can throw on its own.
            View goPremiumDev = ViewBindings.findChildViewById(rootView, id);
            if (goPremiumDev == null) {
                break missingId;
            }
            DevGoPremiumBinding binding_goPremiumDev = DevGoPremiumBinding.bind(goPremiumDev);

            id = R.id.icPro;
            GoProAnimationImageView icPro = ViewBindings.findChildViewById(rootView, id);
            if (icPro == null) {
                break missingId;
            }

            id = R.id.icShare;
            AppCompatImageView icShare = ViewBindings.findChildViewById(rootView, id);
            if (icShare == null) {
                break missingId;
            }

            id = R.id.ivScaning;
            AppCompatImageView ivScaning = ViewBindings.findChildViewById(rootView, id);
            if (ivScaning == null) {
                break missingId;
            }

            id = R.id.ivWorkPreview;
            ImageFilterView ivWorkPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkPreview == null) {
                break missingId;
            }

            id = R.id.ivWorkView;
            ImageFilterView ivWorkView = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkView == null) {
                break missingId;
            }

            id = R.id.mark;
            ImageFilterView mark = ViewBindings.findChildViewById(rootView, id);
            if (mark == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressDev;
            LinearLayout progressDev = ViewBindings.findChildViewById(rootView, id);
            if (progressDev == null) {
                break missingId;
            }

            id = R.id.progressFire;
            ImageView progressFire = ViewBindings.findChildViewById(rootView, id);
            if (progressFire == null) {
                break missingId;
            }

            id = R.id.saveSuccessContainer;
            View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (saveSuccessContainer == null) {
                break missingId;
            }
            // Same pattern as goPremiumDev: the view's presence is checked first, then it is bound
            // as a nested layout.
            DialogSaveSuccessBinding binding_saveSuccessContainer =
                    DialogSaveSuccessBinding.bind(saveSuccessContainer);

            id = R.id.toolBarSpace;
            Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) {
                break missingId;
            }

            id = R.id.tvCreating;
            TextView tvCreating = ViewBindings.findChildViewById(rootView, id);
            if (tvCreating == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast throws a ClassCastException
            // if the root given to bind is not a ConstraintLayout.
            return new ActivityEnhancerWorkResultBinding((ConstraintLayout) rootView, actionBar,
                    back, btnSave, binding_goPremiumDev, icPro, icShare, ivScaning, ivWorkPreview,
                    ivWorkView, mark, progressBar, progressDev, progressFire,
                    binding_saveSuccessContainer, toolBarSpace, tvCreating, tvProgress, tvSave);
        }
        // Converts the numeric ID into its resource name for the message. Example: if back and
        // tvSave are both absent, the block breaks at back, id holds R.id.back, and only that name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
