/*
 * Holds typed references to the views of the main screen layout so callers skip repeated id
 * lookups. An instance comes either from inflate, which builds the layout and may add it to a
 * parent, or from bind on a root that is already inflated. Both routes end in bind, which looks up
 * every required id in a fixed order and throws on the first one it cannot find. The private
 * constructor only stores what bind found, so every public field is final and non-null once an
 * instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ActivityMainBinding — view binding class for activity_main.xml.
 *
 * Structure:
 * <ul>
 *   <li>Root (ConstraintLayout) → {@code rootLayout}</li>
 *   <li>ViewPager2 → {@code viewPager}</li>
 *   <li>LinearLayout → {@code bottomNavBar}</li>
 *   <li>4 × tab ConstraintLayout → {@code tabAiPhoto / tabTemplate / tabAllTools / tabMine}</li>
 *   <li>4 × AppCompatImageView → {@code tab*Icon}</li>
 *   <li>4 × View (bg) → {@code tab*IconBg}</li>
 *   <li>4 × PhotoEditTextView → {@code tab*Text}</li>
 * </ul>
 */
public final class ActivityMainBinding implements ViewBinding {

    // ── Root ──────────────────────────────────────────────────────────────
    @NonNull
    private final ConstraintLayout rootView;

    // ── Bottom navigation container ────────────────────────────────────────
    @NonNull
    public final LinearLayout bottomNavBar;

    // ── ViewPager2 ────────────────────────────────────────────────────────
    @NonNull
    public final ViewPager2 viewPager;

    // ── Root layout alias (same object as rootView) ───────────────────────
    @NonNull
    public final ConstraintLayout rootLayout;

    // ── AI Photo tab ──────────────────────────────────────────────────────
    @NonNull
    public final ConstraintLayout tabAiPhoto;
    @NonNull
    public final AppCompatImageView tabAiPhotoIcon;
    @NonNull
    public final View tabAiPhotoIconBg;
    @NonNull
    public final PhotoEditTextView tabAiPhotoText;

    @NonNull
    public final View aiPhotoRedDot;

    // ── Template tab ──────────────────────────────────────────────────────
    @NonNull
    public final ConstraintLayout tabTemplate;
    @NonNull
    public final AppCompatImageView tabTemplateIcon;
    @NonNull
    public final View tabTemplateIconBg;
    @NonNull
    public final PhotoEditTextView tabTemplateText;

    /**
     * Grouped with the Template tab fields, yet it is passed to the constructor second, right
     * after aiPhotoRedDot. The constructor's parameter order, not the field order, decides which
     * argument lands here.
     */
    @NonNull
    public final PhotoEditTextView aiPhotoTips;

    // ── All Tools tab ─────────────────────────────────────────────────────
    @NonNull
    public final ConstraintLayout tabAllTools;
    @NonNull
    public final AppCompatImageView tabAllToolsIcon;
    @NonNull
    public final View tabAllToolsIconBg;
    @NonNull
    public final PhotoEditTextView tabAllToolsText;

    // ── Mine tab ──────────────────────────────────────────────────────────
    @NonNull
    public final ConstraintLayout tabMine;
    @NonNull
    public final AppCompatImageView tabMineIcon;
    @NonNull
    public final View tabMineIconBg;
    @NonNull
    public final PhotoEditTextView tabMineText;

    /**
     * Parameters follow a different order from the field declarations, and bind passes its
     * arguments by position. Several share a type: five PhotoEditTextView, five plain View and six
     * ConstraintLayout. Swapping two of the same type still compiles but wires the wrong view to a
     * field.
     */
    private ActivityMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View aiPhotoRedDot,
            @NonNull PhotoEditTextView aiPhotoTips,
            @NonNull LinearLayout bottomNavBar,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout tabAiPhoto,
            @NonNull AppCompatImageView tabAiPhotoIcon,
            @NonNull View tabAiPhotoIconBg,
            @NonNull PhotoEditTextView tabAiPhotoText,
            @NonNull ConstraintLayout tabAllTools,
            @NonNull AppCompatImageView tabAllToolsIcon,
            @NonNull View tabAllToolsIconBg,
            @NonNull PhotoEditTextView tabAllToolsText,
            @NonNull ConstraintLayout tabMine,
            @NonNull AppCompatImageView tabMineIcon,
            @NonNull View tabMineIconBg,
            @NonNull PhotoEditTextView tabMineText,
            @NonNull ConstraintLayout tabTemplate,
            @NonNull AppCompatImageView tabTemplateIcon,
            @NonNull View tabTemplateIconBg,
            @NonNull PhotoEditTextView tabTemplateText,
            @NonNull ViewPager2 viewPager) {
        this.rootView          = rootView;
        this.aiPhotoRedDot     = aiPhotoRedDot;
        this.aiPhotoTips       = aiPhotoTips;
        this.bottomNavBar      = bottomNavBar;
        this.rootLayout        = rootLayout;
        this.tabAiPhoto        = tabAiPhoto;
        this.tabAiPhotoIcon    = tabAiPhotoIcon;
        this.tabAiPhotoIconBg  = tabAiPhotoIconBg;
        this.tabAiPhotoText    = tabAiPhotoText;
        this.tabAllTools       = tabAllTools;
        this.tabAllToolsIcon   = tabAllToolsIcon;
        this.tabAllToolsIconBg = tabAllToolsIconBg;
        this.tabAllToolsText   = tabAllToolsText;
        this.tabMine           = tabMine;
        this.tabMineIcon       = tabMineIcon;
        this.tabMineIconBg     = tabMineIconBg;
        this.tabMineText       = tabMineText;
        this.tabTemplate       = tabTemplate;
        this.tabTemplateIcon   = tabTemplateIcon;
        this.tabTemplateIconBg = tabTemplateIconBg;
        this.tabTemplateText   = tabTemplateText;
        this.viewPager         = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout handed to bind. The covariant return type spares callers a
        // cast from View.
        return rootView;
    }

    // =========================================================================
    // inflate()
    // =========================================================================

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root gets no parent layout
        // params and is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false here. With true, LayoutInflater would return parent instead of
        // the inflated root, and bind would then search the wrong view. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // =========================================================================
    // bind()
    // =========================================================================

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the exception can name the view that failed.
        int id;

        // Lookups stop at the first absent view. For example, if both aiPhotoTips and viewPager
        // were absent, only aiPhotoTips would be named, because it is checked earlier.
        id = R.id.aiPhotoRedDot;
        // The generic lookup is cast to the declared local type on assignment. A view with this id
        // but of another class therefore fails with ClassCastException rather than being reported
        // as missing.
        View aiPhotoRedDot = ViewBindings.findChildViewById(rootView, id);
        if (aiPhotoRedDot == null) throw missing(rootView, id);

        id = R.id.aiPhotoTips;
        PhotoEditTextView aiPhotoTips = ViewBindings.findChildViewById(rootView, id);
        if (aiPhotoTips == null) throw missing(rootView, id);

        id = R.id.bottomNavBar;
        LinearLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavBar == null) throw missing(rootView, id);

        // The root is the rootLayout
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // The root was cast to ConstraintLayout just above. A root of another type fails with
        // ClassCastException before this or any later id is checked.
        id = R.id.tabAiPhoto;
        ConstraintLayout tabAiPhoto = ViewBindings.findChildViewById(rootView, id);
        if (tabAiPhoto == null) throw missing(rootView, id);

        id = R.id.tabAiPhotoIcon;
        AppCompatImageView tabAiPhotoIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabAiPhotoIcon == null) throw missing(rootView, id);

        id = R.id.tabAiPhotoIconBg;
        View tabAiPhotoIconBg = ViewBindings.findChildViewById(rootView, id);
        if (tabAiPhotoIconBg == null) throw missing(rootView, id);

        id = R.id.tabAiPhotoText;
        PhotoEditTextView tabAiPhotoText = ViewBindings.findChildViewById(rootView, id);
        if (tabAiPhotoText == null) throw missing(rootView, id);

        id = R.id.tabAllTools;
        ConstraintLayout tabAllTools = ViewBindings.findChildViewById(rootView, id);
        if (tabAllTools == null) throw missing(rootView, id);

        id = R.id.tabAllToolsIcon;
        AppCompatImageView tabAllToolsIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabAllToolsIcon == null) throw missing(rootView, id);

        id = R.id.tabAllToolsIconBg;
        View tabAllToolsIconBg = ViewBindings.findChildViewById(rootView, id);
        if (tabAllToolsIconBg == null) throw missing(rootView, id);

        id = R.id.tabAllToolsText;
        PhotoEditTextView tabAllToolsText = ViewBindings.findChildViewById(rootView, id);
        if (tabAllToolsText == null) throw missing(rootView, id);

        id = R.id.tabMine;
        ConstraintLayout tabMine = ViewBindings.findChildViewById(rootView, id);
        if (tabMine == null) throw missing(rootView, id);

        id = R.id.tabMineIcon;
        AppCompatImageView tabMineIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabMineIcon == null) throw missing(rootView, id);

        id = R.id.tabMineIconBg;
        View tabMineIconBg = ViewBindings.findChildViewById(rootView, id);
        if (tabMineIconBg == null) throw missing(rootView, id);

        id = R.id.tabMineText;
        PhotoEditTextView tabMineText = ViewBindings.findChildViewById(rootView, id);
        if (tabMineText == null) throw missing(rootView, id);

        id = R.id.tabTemplate;
        ConstraintLayout tabTemplate = ViewBindings.findChildViewById(rootView, id);
        if (tabTemplate == null) throw missing(rootView, id);

        id = R.id.tabTemplateIcon;
        AppCompatImageView tabTemplateIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabTemplateIcon == null) throw missing(rootView, id);

        id = R.id.tabTemplateIconBg;
        View tabTemplateIconBg = ViewBindings.findChildViewById(rootView, id);
        if (tabTemplateIconBg == null) throw missing(rootView, id);

        id = R.id.tabTemplateText;
        PhotoEditTextView tabTemplateText = ViewBindings.findChildViewById(rootView, id);
        if (tabTemplateText == null) throw missing(rootView, id);

        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) throw missing(rootView, id);

        // The root is cast again for rootView, giving the same instance as rootLayout. The
        // argument order must mirror the constructor's parameter list exactly.
        return new ActivityMainBinding(
                (ConstraintLayout) rootView,
                aiPhotoRedDot, aiPhotoTips,
                bottomNavBar, rootLayout,
                tabAiPhoto, tabAiPhotoIcon, tabAiPhotoIconBg, tabAiPhotoText,
                tabAllTools, tabAllToolsIcon, tabAllToolsIconBg, tabAllToolsText,
                tabMine, tabMineIcon, tabMineIconBg, tabMineText,
                tabTemplate, tabTemplateIcon, tabTemplateIconBg, tabTemplateText,
                viewPager);
    }

    // ---- Private helper -------------------------------------------------

    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        // getResourceName turns the numeric id into its package:type/entry name, ending in a form
        // like id/viewPager, so the message names the view. It throws Resources.NotFoundException
        // if the id is unknown to these resources. The exception is returned rather than thrown so
        // that each call site writes throw and its branch visibly ends.
        return new NullPointerException(
                "Missing required view with ID: " +
                        root.getResources().getResourceName(id));
    }
}
