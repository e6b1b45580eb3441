/*
 * Binds the AI-art photo crop screen's layout to typed fields. Both inflate overloads build the
 * view tree from activity_ai_art_photo_crop and pass its root to bind. bind looks up ten child
 * views in one fixed order and wraps two of them, the gender and skin menus, in their own binding
 * objects. The object is created only if every lookup succeeds, so no public field is ever null.
 * If a lookup fails, no object is returned and a NullPointerException names the first missing ID.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAiArtPhotoCropBinding implements ViewBinding {

    /**
     * The layout's top view, which is the same object handed to bind and cast there. It is private
     * and reached only through getRoot.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView freeTimes;

    /**
     * Holds a binding for the included selector rather than the bare view, so callers reach its
     * children through genderMenu's own fields. skinMenu works the same way.
     */
    @androidx.annotation.NonNull
    public final LayoutGenderSelectorBinding genderMenu;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout goPro;

    @androidx.annotation.NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView next;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView ratioRecyclerView;

    @androidx.annotation.NonNull
    public final SkinSelectorBinding skinMenu;

    @androidx.annotation.NonNull
    public final android.widget.Space toolBarSpace;

    @androidx.annotation.NonNull
    public final com.yalantis.ucrop.view.UCropView uCrop;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout watchAd;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivityAiArtPhotoCropBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView back,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView freeTimes,
            @androidx.annotation.NonNull LayoutGenderSelectorBinding genderMenu,
            @androidx.annotation.NonNull android.widget.LinearLayout goPro,
            @androidx.annotation.NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView next,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView ratioRecyclerView,
            @androidx.annotation.NonNull SkinSelectorBinding skinMenu,
            @androidx.annotation.NonNull android.widget.Space toolBarSpace,
            @androidx.annotation.NonNull com.yalantis.ucrop.view.UCropView uCrop,
            @androidx.annotation.NonNull android.widget.LinearLayout watchAd) {
        this.root = root;
        this.back = back;
        this.freeTimes = freeTimes;
        this.genderMenu = genderMenu;
        this.goPro = goPro;
        this.next = next;
        this.ratioRecyclerView = ratioRecyclerView;
        this.skinMenu = skinMenu;
        this.toolBarSpace = toolBarSpace;
        this.uCrop = uCrop;
        this.watchAd = watchAd;
    }

    @androidx.annotation.NonNull
    public static ActivityAiArtPhotoCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing
        // attaches it; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityAiArtPhotoCropBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is reassigned just before each lookup, so when control falls out of the block it
        // still holds the ID that came back null. For example, if next is absent, id equals
        // R.id.next and the message names that view, not uCrop or any later one.
        int id;
        // Each failed null check skips the rest of this labelled block and lands on the throw
        // below. Only the path where all ten views are found returns from inside it.
        missingId:
        {
            // The imported R and the fully qualified R used on later lines are the same class, so
            // both spellings yield the same IDs.
            id = R.id.back;
            androidx.appcompat.widget.AppCompatImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back != null) {
                id = com.bramerel.sitcker.editor.R.id.freeTimes;
                androidx.appcompat.widget.AppCompatImageView freeTimes = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.freeTimes);
                if (freeTimes != null) {
                    id = com.bramerel.sitcker.editor.R.id.genderMenu;
                    android.view.View genderMenu = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.genderMenu);
                    if (genderMenu != null) {
                        // The included view is wrapped right away, before goPro is looked up. If a
                        // later view is missing, this nested binding is simply discarded with the
                        // rest.
                        LayoutGenderSelectorBinding binding_genderMenu = LayoutGenderSelectorBinding.bind(genderMenu);
                        id = com.bramerel.sitcker.editor.R.id.goPro;
                        android.widget.LinearLayout goPro = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.goPro);
                        if (goPro != null) {
                            id = com.bramerel.sitcker.editor.R.id.next;
                            com.bramerel.sticker.editor.base.views.PhotoEditTextView next = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.next);
                            if (next != null) {
                                id = com.bramerel.sitcker.editor.R.id.ratioRecyclerView;
                                androidx.recyclerview.widget.RecyclerView ratioRecyclerView = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.ratioRecyclerView);
                                if (ratioRecyclerView != null) {
                                    id = com.bramerel.sitcker.editor.R.id.skinMenu;
                                    android.view.View skinMenu = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.skinMenu);
                                    if (skinMenu != null) {
                                        SkinSelectorBinding binding_skinMenu = SkinSelectorBinding.bind(skinMenu);
                                        id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
                                        android.widget.Space toolBarSpace = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.toolBarSpace);
                                        if (toolBarSpace != null) {
                                            id = com.bramerel.sitcker.editor.R.id.uCrop;
                                            com.yalantis.ucrop.view.UCropView uCrop = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.uCrop);
                                            if (uCrop != null) {
                                                id = com.bramerel.sitcker.editor.R.id.watchAd;
                                                android.widget.LinearLayout watchAd = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.watchAd);
                                                if (watchAd != null) {
                                                    // The cast requires the layout's top element to be a
                                                    // ConstraintLayout. Any other root type fails here
                                                    // with a ClassCastException instead of the
                                                    // missing-view message.
                                                    return new ActivityAiArtPhotoCropBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, freeTimes, binding_genderMenu, goPro, next, ratioRecyclerView, binding_skinMenu, toolBarSpace, uCrop, watchAd);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry text, so a missing
        // uCrop yields a message ending in ":id/uCrop".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ActivityAiArtPhotoCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. bind needs that root both to search its children and to cast it.
        android.view.View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_ai_art_photo_crop, parent, false);
        // Attaching by hand after inflating keeps the returned root correct in both cases. It also
        // means parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the layout root captured in bind, never the parent it may have been added to.
        return root;
    }

}
