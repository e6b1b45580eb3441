/*
 * Binds the activity_hot_app layout to typed references for its Lottie animation, progress bar and
 * text view. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an existing root view straight to bind. bind looks up each required child
 * by id and either builds the binding or throws, so a binding it returns has every field set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.AnimateHorizontalProgressBar;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class ActivityHotAppBinding implements ViewBinding {

    /**
     * Private; callers reach the layout root only through getRoot, typed as ConstraintLayout
     * because bind casts the root to that class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.AnimateHorizontalProgressBar progressBar;

    @NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView startContent;

    /**
     * Private, so every instance comes from bind, which passes only views it has already found to
     * be non-null.
     */
    private ActivityHotAppBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView lottie, @NonNull com.bramerel.sticker.editor.base.views.AnimateHorizontalProgressBar progressBar, @NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView startContent) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.progressBar = progressBar;
        this.startContent = startContent;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotAppBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can give root layout params for that parent type,
        // but attach is always false so the call returns root itself rather than the parent;
        // attaching is done by hand below. With attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_hot_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotAppBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming that
        // view; lookups run in field order and only the first missing one is reported.
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.progressBar;
            AnimateHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.startContent;
            PhotoEditTextView startContent = ViewBindings.findChildViewById(rootView, id);
            if (startContent == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityHotAppBinding((ConstraintLayout) rootView, lottie, progressBar,
                    startContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
