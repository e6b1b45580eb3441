/*
 * Binds the view_explor_guide layout to typed references for an arrowDown image and the
 * starBuLingDev Lottie animation view. Either inflate overload inflates the layout and passes the
 * root to bind, or bind is called on an existing root. bind throws naming the first child it
 * cannot find, so a binding it returns holds both views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class ViewExplorGuideBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; its ConstraintLayout type matches the cast in bind.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView arrowDown;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView starBuLingDev;

    /**
     * Private, so every instance comes from bind with both views already found.
     */
    private ViewExplorGuideBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView arrowDown, @NonNull com.airbnb.lottie.LottieAnimationView starBuLingDev) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.starBuLingDev = starBuLingDev;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExplorGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExplorGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the layout root is returned; it is added to parent below
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_explor_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExplorGuideBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup so a break leaves it naming the view that returned null;
        // arrowDown is checked before starBuLingDev.
        missingId: {
            id = R.id.arrowDown;
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.starBuLingDev;
            LottieAnimationView starBuLingDev = ViewBindings.findChildViewById(rootView, id);
            if (starBuLingDev == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; the cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ViewExplorGuideBinding((ConstraintLayout) rootView, arrowDown,
                    starBuLingDev);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
