// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle;

import android.graphics.RectF;

import java.util.List;

/**
 * A collage layout: the cells (as fractions of the canvas, 0..1) that hold the photos, one per
 * photo, for a theme of a kind (straight or slant).
 */
public abstract class PuzzleLayout {
    private final int areaCount;
    private final int theme;

    protected PuzzleLayout(int areaCount, int theme) {
        this.areaCount = Math.max(1, areaCount);
        this.theme = theme;
    }

    public int getAreaCount() { return areaCount; }

    public int getTheme() { return theme; }

    /** The cells as fractions of the canvas, in photo order. */
    public abstract List<RectF> getAreas();

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass()
                && ((PuzzleLayout) other).areaCount == areaCount && ((PuzzleLayout) other).theme == theme;
    }

    @Override
    public int hashCode() { return getClass().hashCode() * 31 + areaCount * 7 + theme; }
}
