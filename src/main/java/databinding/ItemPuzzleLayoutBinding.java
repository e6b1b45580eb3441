/*
 * Binds the item_puzzle_layout layout, a FrameLayout root holding one SquarePuzzleView, to a typed
 * reference. The inflate overloads inflate the layout and pass its root to bind, or callers pass
 * an existing root to bind directly. bind throws if the puzzle view is not found, so a binding it
 * returns always holds it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.huantansheng.easyphotos.models.puzzle.SquarePuzzleView;
import com.bramerel.sitcker.editor.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding 配置
 */
public final class ItemPuzzleLayoutBinding implements ViewBinding {

    /**
     * Typed FrameLayout because bind casts the root to that class; reached through getRoot.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.huantansheng.easyphotos.models.puzzle.SquarePuzzleView puzzle;

    private ItemPuzzleLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.huantansheng.easyphotos.models.puzzle.SquarePuzzleView puzzle) {
        this.rootView = rootView;
        this.puzzle = puzzle;
    }

    @NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPuzzleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPuzzleLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the FrameLayout root itself; attaching is done
        // below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_puzzle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPuzzleLayoutBinding bind(@NonNull android.view.View rootView) {
        int id;
        // With a single lookup, a break here always reports R.id.puzzle as the missing id.
        missingId: {
            id = R.id.puzzle;
            SquarePuzzleView puzzle = ViewBindings.findChildViewById(rootView, id);
            if (puzzle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemPuzzleLayoutBinding((FrameLayout) rootView, puzzle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
