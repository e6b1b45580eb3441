/*
 * Binds the dialog_ai_photo_guide layout, giving typed access to its five required child views
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * looks up btnTry, close, content, cover and title in that order and throws a NullPointerException
 * naming the first one absent.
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
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAiPhotoGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoEditTextView btnTry;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final PhotoEditTextView content;

    /**
     * Typed LottieAnimationView; bind only finds and stores it and starts or configures no
     * animation.
     */
    @NonNull
    public final LottieAnimationView cover;

    @NonNull
    public final PhotoEditTextView title;

    private DialogAiPhotoGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoEditTextView btnTry, @NonNull AppCompatImageView close,
            @NonNull PhotoEditTextView content, @NonNull LottieAnimationView cover,
            @NonNull PhotoEditTextView title) {
        this.rootView = rootView;
        this.btnTry = btnTry;
        this.close = close;
        this.content = content;
        this.cover = cover;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiPhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when a parent is given; the parent only shapes
        // the layout params. A true attachToParent then requires that parent be non-null for
        // addView.
        View root = inflater.inflate(R.layout.dialog_ai_photo_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPhotoGuideBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A break from this block skips construction, and id at that point names the missing view.
        // Example: with cover absent, btnTry, close and content were found, and the message
        // reports the cover id.
        missingId: {
            id = R.id.btnTry;
            PhotoEditTextView btnTry = ViewBindings.findChildViewById(rootView, id);
            if (btnTry == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            PhotoEditTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cover;
            LottieAnimationView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.title;
            PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast means bind works only on a tree whose top view is a ConstraintLayout.
            return new DialogAiPhotoGuideBinding((ConstraintLayout) rootView, btnTry, close, content,
                    cover, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
