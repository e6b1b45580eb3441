/*
 * Binds the dialog_loading layout: inflate loads it, and bind looks up the animation view and then
 * the text view under its root. The object is returned only if both are found; otherwise a
 * NullPointerException names the missing ID.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    @androidx.annotation.NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView text;

    private DialogLoadingBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView lottie,
            @androidx.annotation.NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView text) {
        this.root = root;
        this.lottie = lottie;
        this.text = text;
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the ID being searched for, so the throw below can report which of the two lookups
        // failed.
        int id;
        missingId:
        {
            // lottie is checked first. If both views are missing, the message names lottie, not
            // text.
            id = R.id.lottie;
            com.airbnb.lottie.LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
            if (lottie != null) {
                id = R.id.text;
                com.bramerel.sticker.editor.base.views.PhotoEditTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be of
                    // that type.
                    return new DialogLoadingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, lottie, text);
                }
            }
        }
        // Example: a missing text view gives a message ending in ":id/text".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static DialogLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root, which bind
        // expects. Attaching, if requested, happens on the next lines.
        android.view.View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

}
