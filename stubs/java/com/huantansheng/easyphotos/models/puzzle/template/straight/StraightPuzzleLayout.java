// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle.template.straight;

import android.graphics.RectF;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** Straight cuts: theme 0 side by side, 1 stacked, 2 a grid of about square shape. */
public class StraightPuzzleLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 3;

    public StraightPuzzleLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public List<RectF> getAreas() {
        int n = getAreaCount();
        int columns;
        switch (getTheme() % THEME_COUNT) {
            case 0: columns = n; break;
            case 1: columns = 1; break;
            default: columns = (int) Math.ceil(Math.sqrt(n));
        }
        int rows = (int) Math.ceil(n / (double) columns);
        List<RectF> areas = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int row = i / columns;
            // The last row spreads its cells over the full width.
            int inRow = row == rows - 1 ? n - row * columns : columns;
            int column = i % columns;
            areas.add(new RectF(column / (float) inRow, row / (float) rows,
                    (column + 1) / (float) inRow, (row + 1) / (float) rows));
        }
        return areas;
    }
}
