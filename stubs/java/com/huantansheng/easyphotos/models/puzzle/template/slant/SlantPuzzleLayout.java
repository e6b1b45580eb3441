// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle.template.slant;

import android.graphics.RectF;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One large cell and the rest beside it: theme 0 the large cell on the left with the others
 * stacked on the right, theme 1 the large cell on top with the others in a row below.
 */
public class SlantPuzzleLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 2;

    public SlantPuzzleLayout(int count, int theme) {
        super(count, theme);
    }

    @Override
    public List<RectF> getAreas() {
        int n = getAreaCount();
        List<RectF> areas = new ArrayList<>();
        if (n == 1) {
            areas.add(new RectF(0f, 0f, 1f, 1f));
            return areas;
        }
        int rest = n - 1;
        boolean vertical = getTheme() % THEME_COUNT == 0;
        areas.add(vertical ? new RectF(0f, 0f, 0.6f, 1f) : new RectF(0f, 0f, 1f, 0.6f));
        for (int i = 0; i < rest; i++) {
            float start = i / (float) rest;
            float end = (i + 1) / (float) rest;
            areas.add(vertical ? new RectF(0.6f, start, 1f, end) : new RectF(start, 0.6f, end, 1f));
        }
        return areas;
    }
}
