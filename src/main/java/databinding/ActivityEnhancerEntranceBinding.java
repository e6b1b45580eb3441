/*
 * Binds the enhancer entrance screen's layout to typed fields. The inflate overloads load
 * activity_enhancer_entrance and hand its root to bind. bind resolves twenty child views in the
 * same order as the constructor parameters, checking each one for null as it goes. A single
 * missing view aborts the whole binding with a NullPointerException naming that view's ID, so a
 * returned object always has every field set. The class keeps no state beyond these view
 * references.
 */
package databinding;

import com.bramerel.sitcker.editor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnhancerEntranceBinding implements ViewBinding {

    /**
     * Top view of the layout, cast from the view given to bind. Exposed read-only through getRoot.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;

    /**
     * Typed as plain View, so only View methods are available on it without a cast. The same holds
     * for any view whose field type is View.
     */
    @androidx.annotation.NonNull
    public final android.view.View btnCreate;

    /**
     * Found by ID like the leaf views. Its own children are looked up separately from the root,
     * not through this reference.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentDev;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icFree;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icPro;

    /**
     * Four separate ImageView fields, each bound to its own ID. bind checks them in order from
     * icRight1 to icRight4, and the first one missing is the one reported.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView icRight1;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icRight2;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icRight3;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icRight4;

    /**
     * Held as a LottieAnimationView, so callers can use the animation API directly without
     * casting.
     */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView preImage;

    @androidx.annotation.NonNull
    public final com.bramerel.sitcker.editor.views.GoProAnimationImageView proDev;

    @androidx.annotation.NonNull
    public final com.bramerel.sticker.editor.base.views.PhotoEditTextView title;

    @androidx.annotation.NonNull
    public final android.widget.Space toolBarSpace;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent1;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent2;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent3;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvContent4;

    /**
     * The field name differs from its layout ID, tvCreate. Searching the layout for "createText"
     * will not find this view.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView createText;

    @androidx.annotation.NonNull
    public final com.bramerel.sitcker.editor.views.RainbowTextView tvRainbow;

    /**
     * Bound from the ID updateBtn, not updateButton. Renaming either side must keep the R.id
     * reference in bind in step.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout updateButton;

    /**
     * Private, so the only way in is through bind, which passes each argument only after its null
     * check succeeds. Argument order must match the field order used in the return statement
     * inside bind.
     */
    private ActivityEnhancerEntranceBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView back,
            @androidx.annotation.NonNull android.view.View btnCreate,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentDev,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icFree,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icPro,
            @androidx.annotation.NonNull android.widget.ImageView icRight1,
            @androidx.annotation.NonNull android.widget.ImageView icRight2,
            @androidx.annotation.NonNull android.widget.ImageView icRight3,
            @androidx.annotation.NonNull android.widget.ImageView icRight4,
            @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView preImage,
            @androidx.annotation.NonNull com.bramerel.sitcker.editor.views.GoProAnimationImageView proDev,
            @androidx.annotation.NonNull com.bramerel.sticker.editor.base.views.PhotoEditTextView title,
            @androidx.annotation.NonNull android.widget.Space toolBarSpace,
            @androidx.annotation.NonNull android.widget.TextView tvContent1,
            @androidx.annotation.NonNull android.widget.TextView tvContent2,
            @androidx.annotation.NonNull android.widget.TextView tvContent3,
            @androidx.annotation.NonNull android.widget.TextView tvContent4,
            @androidx.annotation.NonNull android.widget.TextView createText,
            @androidx.annotation.NonNull com.bramerel.sitcker.editor.views.RainbowTextView tvRainbow,
            @androidx.annotation.NonNull android.widget.LinearLayout updateButton) {
        this.root = root;
        this.back = back;
        this.btnCreate = btnCreate;
        this.contentDev = contentDev;
        this.icFree = icFree;
        this.icPro = icPro;
        this.icRight1 = icRight1;
        this.icRight2 = icRight2;
        this.icRight3 = icRight3;
        this.icRight4 = icRight4;
        this.preImage = preImage;
        this.proDev = proDev;
        this.title = title;
        this.toolBarSpace = toolBarSpace;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.createText = createText;
        this.tvRainbow = tvRainbow;
        this.updateButton = updateButton;
    }

    @androidx.annotation.NonNull
    public static ActivityEnhancerEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityEnhancerEntranceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Tracks the ID currently being looked up. After a failed check it still holds that ID,
        // which the throw then reports.
        int id;
        // Labelled block. Falling out of it is the only way to reach the throw; the successful
        // path returns from the innermost if.
        missingId:
        {
            // R here is the imported class, the same one written out in full on the following
            // lines.
            id = R.id.back;
            androidx.appcompat.widget.AppCompatImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back != null) {
                id = com.bramerel.sitcker.editor.R.id.btnCreate;
                // findChildViewById returns null when no child of rootView carries this ID, which
                // sends control straight to the throw.
                android.view.View btnCreate = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.btnCreate);
                if (btnCreate != null) {
                    id = com.bramerel.sitcker.editor.R.id.contentDev;
                    androidx.constraintlayout.widget.ConstraintLayout contentDev = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.contentDev);
                    if (contentDev != null) {
                        id = com.bramerel.sitcker.editor.R.id.icFree;
                        androidx.appcompat.widget.AppCompatImageView icFree = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icFree);
                        if (icFree != null) {
                            id = com.bramerel.sitcker.editor.R.id.icPro;
                            androidx.appcompat.widget.AppCompatImageView icPro = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icPro);
                            if (icPro != null) {
                                id = com.bramerel.sitcker.editor.R.id.icRight1;
                                android.widget.ImageView icRight1 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icRight1);
                                if (icRight1 != null) {
                                    id = com.bramerel.sitcker.editor.R.id.icRight2;
                                    android.widget.ImageView icRight2 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icRight2);
                                    if (icRight2 != null) {
                                        id = com.bramerel.sitcker.editor.R.id.icRight3;
                                        android.widget.ImageView icRight3 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icRight3);
                                        if (icRight3 != null) {
                                            id = com.bramerel.sitcker.editor.R.id.icRight4;
                                            android.widget.ImageView icRight4 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.icRight4);
                                            if (icRight4 != null) {
                                                id = com.bramerel.sitcker.editor.R.id.preImage;
                                                com.airbnb.lottie.LottieAnimationView preImage = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.preImage);
                                                if (preImage != null) {
                                                    id = com.bramerel.sitcker.editor.R.id.proDev;
                                                    com.bramerel.sitcker.editor.views.GoProAnimationImageView proDev = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.proDev);
                                                    if (proDev != null) {
                                                        // title and back use the short R name. The IDs are
                                                        // identical to the fully qualified form.
                                                        id = R.id.title;
                                                        com.bramerel.sticker.editor.base.views.PhotoEditTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                        if (title != null) {
                                                            id = com.bramerel.sitcker.editor.R.id.toolBarSpace;
                                                            android.widget.Space toolBarSpace = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.toolBarSpace);
                                                            if (toolBarSpace != null) {
                                                                id = com.bramerel.sitcker.editor.R.id.tvContent1;
                                                                android.widget.TextView tvContent1 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvContent1);
                                                                if (tvContent1 != null) {
                                                                    id = com.bramerel.sitcker.editor.R.id.tvContent2;
                                                                    android.widget.TextView tvContent2 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvContent2);
                                                                    if (tvContent2 != null) {
                                                                        id = com.bramerel.sitcker.editor.R.id.tvContent3;
                                                                        android.widget.TextView tvContent3 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvContent3);
                                                                        if (tvContent3 != null) {
                                                                            id = com.bramerel.sitcker.editor.R.id.tvContent4;
                                                                            android.widget.TextView tvContent4 = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvContent4);
                                                                            if (tvContent4 != null) {
                                                                                // For example, if tvCreate is missing while every
                                                                                // earlier view exists, id holds R.id.tvCreate and
                                                                                // the message ends in ":id/tvCreate".
                                                                                id = com.bramerel.sitcker.editor.R.id.tvCreate;
                                                                                android.widget.TextView createText = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvCreate);
                                                                                if (createText != null) {
                                                                                    id = com.bramerel.sitcker.editor.R.id.tvRainbow;
                                                                                    com.bramerel.sitcker.editor.views.RainbowTextView tvRainbow = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.tvRainbow);
                                                                                    if (tvRainbow != null) {
                                                                                        // Last lookup, so reaching the return below proves
                                                                                        // that all twenty children were found.
                                                                                        id = com.bramerel.sitcker.editor.R.id.updateBtn;
                                                                                        android.widget.LinearLayout updateButton = ViewBindings.findChildViewById(rootView, com.bramerel.sitcker.editor.R.id.updateBtn);
                                                                                        if (updateButton != null) {
                                                                                            // The cast requires the layout root to be a
                                                                                            // ConstraintLayout; any other type throws
                                                                                            // ClassCastException here instead.
                                                                                            return new ActivityEnhancerEntranceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, btnCreate, contentDev, icFree, icPro, icRight1, icRight2, icRight3, icRight4, preImage, proDev, title, toolBarSpace, tvContent1, tvContent2, tvContent3, tvContent4, createText, tvRainbow, updateButton);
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
        // getResourceName converts the numeric ID into its readable package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ActivityEnhancerEntranceBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself rather
        // than parent, which bind needs.
        android.view.View root = inflater.inflate(com.bramerel.sitcker.editor.R.layout.activity_enhancer_entrance, parent, false);
        // Adding by hand keeps the returned root the same whether or not it is attached. parent
        // must be non-null when this is true.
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
