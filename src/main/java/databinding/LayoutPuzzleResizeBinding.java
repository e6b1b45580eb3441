/*
 * Binds the layout_puzzle_resize layout, exposing the currentSize, done and tvTitle text views,
 * along with icon, recyclerView and toolBarSpace, over a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the six IDs in order and passes them to the private
 * constructor. If any view is absent, the first missing one is reported through a
 * NullPointerException with its resource name, and no binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sitcker.editor.R;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPuzzleResizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * currentSize, done and tvTitle share the PhotoEditTextView type, so each of their lookups
     * must find that class or throw a ClassCastException.
     */
    @NonNull
    public final PhotoEditTextView currentSize;

    @NonNull
    public final PhotoEditTextView done;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space toolBarSpace;

    @NonNull
    public final PhotoEditTextView tvTitle;

    private LayoutPuzzleResizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoEditTextView currentSize, @NonNull PhotoEditTextView done,
            @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
            @NonNull Space toolBarSpace, @NonNull PhotoEditTextView tvTitle) {
        this.rootView = rootView;
        this.currentSize = currentSize;
        this.done = done;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.toolBarSpace = toolBarSpace;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPuzzleResizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached and has no
        // container-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPuzzleResizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the root cannot be attached twice,
        // while the parent still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_puzzle_resize, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPuzzleResizeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // id is assigned just before each lookup, so after a break it names exactly the view that
        // returned null.
        missingId: {
            id = R.id.currentSize;
            PhotoEditTextView currentSize = ViewBindings.findChildViewById(rootView, id);
            if (currentSize == null) {
                break missingId;
            }

            id = R.id.done;
            PhotoEditTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBarSpace;
            Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolBarSpace == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            PhotoEditTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameters. Swapping views of the same
            // type, such as the three PhotoEditTextViews, would still compile but would store them
            // in the wrong fields.
            return new LayoutPuzzleResizeBinding((ConstraintLayout) rootView, currentSize, done, icon, recyclerView, toolBarSpace, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
