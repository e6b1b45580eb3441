/*
 * Holds typed references into the item_feedback_server_photo layout: a background view, a photo
 * view and a Lottie loading animation under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. bind returns an instance
 * only if all three ids resolve. Otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeedbackServerPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class in the layout under bg_view is accepted without a
     * cast failure.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final LottieAnimationView lottieLoading;

    private ItemFeedbackServerPhotoBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull View bgView,
                                           @NonNull AppCompatImageView ivPhoto,
                                           @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.ivPhoto = ivPhoto;
        this.lottieLoading = lottieLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached. The caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own root. addView below attaches it
        // only on request, and a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_feedback_server_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackServerPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Layout ids here are snake_case, while the fields are camelCase.
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) break missingId;

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) break missingId;

            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) break missingId;

            // Requires the layout root to be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new ItemFeedbackServerPhotoBinding((ConstraintLayout) rootView, bgView, ivPhoto,
                    lottieLoading);
        }
        // When several views are missing, only the first in the order bg_view, iv_photo,
        // lottie_loading is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
