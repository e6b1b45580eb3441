/*
 * Wraps the view tree of the activity_ai_hair_result layout so callers reach its child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the tree
 * with a LayoutInflater and hand the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It finds each required child by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names it, so a returned object has every field
 * set. The saveSuccessContainer child is turned into a nested DialogSaveSuccessBinding rather than
 * kept as a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.GoProAnimationImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiHairResultBinding implements ViewBinding {

    /**
     * Top view of the layout; bind casts it to ConstraintLayout, and callers reach it through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoProAnimationImageView btnPro;

    @NonNull
    public final View category;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout enhancer;

    @NonNull
    public final LinearLayout save;

    /**
     * Holds the binding of an included layout rather than a view: bind finds the container view,
     * passes it to DialogSaveSuccessBinding.bind and stores the result.
     */
    @NonNull
    public final DialogSaveSuccessBinding saveSuccessContainer;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 templateViewPager;

    @NonNull
    public final Space toolbarBackground;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityAiHairResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoProAnimationImageView btnPro, @NonNull View category,
            @NonNull AppCompatImageView close, @NonNull LinearLayout enhancer,
            @NonNull LinearLayout save, @NonNull DialogSaveSuccessBinding saveSuccessContainer,
            @NonNull LinearLayout share, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 templateViewPager, @NonNull Space toolbarBackground,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnPro = btnPro;
        this.category = category;
        this.close = close;
        this.enhancer = enhancer;
        this.save = save;
        this.saveSuccessContainer = saveSuccessContainer;
        this.share = share;
        this.tabLayout = tabLayout;
        this.templateViewPager = templateViewPager;
        this.toolbarBackground = toolbarBackground;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiHairResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiHairResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false, so parent only supplies layout params for the
        // root; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_ai_hair_result, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiHairResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Labeled block used as a single failure exit: any break jumps past the return to the
        // throw below, with id still holding the lookup that failed. Example: if close is absent,
        // btnPro and category are found, id is R.id.close at the break, and the message names that
        // resource.
        missingId: {
            id = R.id.btnPro;
            GoProAnimationImageView btnPro = ViewBindings.findChildViewById(rootView, id);
            if (btnPro == null) {
                break missingId;
            }

            id = R.id.category;
            View category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.enhancer;
            LinearLayout enhancer = ViewBindings.findChildViewById(rootView, id);
            if (enhancer == null) {
                break missingId;
            }

            id = R.id.save;
            LinearLayout save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.saveSuccessContainer;
            View saveSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (saveSuccessContainer == null) {
                break missingId;
            }
            // Runs only after the container is known to be non-null, so the nested bind never
            // receives null; an exception it throws leaves this method directly, without reaching
            // the missingId exit.
            DialogSaveSuccessBinding binding_saveSuccessContainer = DialogSaveSuccessBinding.bind(saveSuccessContainer);

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.templateViewPager;
            ViewPager2 templateViewPager = ViewBindings.findChildViewById(rootView, id);
            if (templateViewPager == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            Space toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout; any other root type
            // gives a ClassCastException instead of the missing-view error.
            return new ActivityAiHairResultBinding((ConstraintLayout) rootView, btnPro, category,
                    close, enhancer, save, binding_saveSuccessContainer, share, tabLayout,
                    templateViewPager, toolbarBackground, viewPager);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
