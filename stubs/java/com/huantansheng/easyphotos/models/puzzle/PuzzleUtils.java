// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle;

import com.huantansheng.easyphotos.models.puzzle.template.slant.SlantPuzzleLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.StraightPuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** Builds the collage layouts for a number of photos. */
public final class PuzzleUtils {
    private PuzzleUtils() {}

    /** type 0 is slant, 1 straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 0 ? new SlantPuzzleLayout(count, theme) : new StraightPuzzleLayout(count, theme);
    }

    /** Every layout for this many photos: the straight themes, then the slant ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < StraightPuzzleLayout.THEME_COUNT; theme++) {
            layouts.add(new StraightPuzzleLayout(count, theme));
        }
        for (int theme = 0; theme < SlantPuzzleLayout.THEME_COUNT; theme++) {
            layouts.add(new SlantPuzzleLayout(count, theme));
        }
        return layouts;
    }
}
