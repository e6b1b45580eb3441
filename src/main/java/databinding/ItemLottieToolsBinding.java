package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eightbitlab.com.blurview.BlurView;

/**
 * ItemLottieToolsBinding - view binding for item_lottie_tools.xml.
 *
 * Binding class fields:
 *   blurView, lottie, subTitle, title
 */
public final class ItemLottieToolsBinding implements ViewBinding {

    /**
     * Private; callers reach the root only through getRoot, which is typed as CardView.
     */
    @NonNull
    private final CardView                 rootView;

    /** Blur overlay. Mapped to @id/blurView. */
    @NonNull
    public final BlurView               blurView;

    /** Lottie animation. Mapped to @id/lottie. */
    @NonNull
    public final LottieAnimationView lottie;

    /** Sub-label. Mapped to @id/subTitle. */
    @NonNull
    public final PhotoEditTextView         subTitle;

    /** Headline. Mapped to @id/title. */
    @NonNull
    public final PhotoEditTextView         title;

    private ItemLottieToolsBinding(
            @NonNull CardView rootView,
            @NonNull BlurView blurView,
            @NonNull LottieAnimationView lottie,
            @NonNull PhotoEditTextView subTitle,
            @NonNull PhotoEditTextView title) {
        this.rootView  = rootView;
        this.blurView  = blurView;
        this.lottie    = lottie;
        this.subTitle  = subTitle;
        this.title     = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    // =========================================================================
    // inflate()
    // =========================================================================

    @NonNull
    public static ItemLottieToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_lottie_tools.xml.
     *
     * @param inflater      LayoutInflater instance
     * @param parent        container for layout params - may be null
     * @param attachToParent whether to add the inflated root to {@code parent}
     * @return binding wrapping the inflated root CardView
     */
    @NonNull
    public static ItemLottieToolsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lottie_tools, parent, false);
        // Requires a non-null parent when attachToParent is true. The inflate call above never
        // attaches, so this is the only place the root gets added to parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // =========================================================================
    // bind()
    // =========================================================================

    /**
     * Binds all views in the provided {@code rootView} without re-inflating.
     */
    @NonNull
    public static ItemLottieToolsBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null. The exception therefore names
        // only the first missing view, even if several are absent.
        int id;

        id = R.id.blurView;
        BlurView blurView = ViewBindings.findChildViewById(rootView, id);
        if (blurView == null) throw missing(rootView, id);

        id = R.id.lottie;
        LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
        if (lottie == null) throw missing(rootView, id);

        id = R.id.subTitle;
        PhotoEditTextView subTitle = ViewBindings.findChildViewById(rootView, id);
        if (subTitle == null) throw missing(rootView, id);

        // The title id constant comes from com.appsflyer.R, not the app's own R class.
        id = R.id.title;
        PhotoEditTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) throw missing(rootView, id);

        // Fails with ClassCastException if the root passed in is not a CardView.
        return new ItemLottieToolsBinding(
                (CardView) rootView, blurView, lottie, subTitle, title);
    }

    // ---- Private helper -------------------------------------------------

    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        // Returns the exception instead of throwing it, so each call site can write "throw
        // missing(...)". That lets the compiler see that the branch ends, so the local is
        // definitely assigned afterwards.
        return new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
