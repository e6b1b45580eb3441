// Small working replacement for StickerView (com.xiaopo.flying.sticker) (not served by the registries here); only the members this app calls.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item on a {@link StickerView}: a drawable placed by a matrix, with an id, a display name, a
 * tag (what kind of layer it is), opacity, flips and a lock.
 */
public abstract class Sticker {
    private final String id;
    private String name;
    private final Object tag;
    private final Matrix matrix = new Matrix();
    private float alpha = 1f;
    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean locked;

    protected Sticker(String id, String name, Object tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getTag() { return tag; }
    public Matrix getMatrix() { return matrix; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = Math.max(0f, Math.min(1f, alpha)); }
    public boolean isFlippedHorizontally() { return flippedHorizontally; }
    public void setFlippedHorizontally(boolean flipped) { flippedHorizontally = flipped; }
    public boolean isFlippedVertically() { return flippedVertically; }
    public void setFlippedVertically(boolean flipped) { flippedVertically = flipped; }
    public boolean isLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }

    public abstract Drawable getDrawable();
    public abstract void setDrawable(Drawable drawable);
    public abstract int getWidth();
    public abstract int getHeight();

    /** Draws the drawable in its own bounds; the caller has applied the matrix. */
    protected abstract void drawContent(Canvas canvas);

    /** Draws this sticker through its matrix, flips and opacity. */
    public void draw(Canvas canvas) {
        int save = canvas.saveLayerAlpha(null, Math.round(alpha * 255));
        canvas.concat(matrix);
        if (flippedHorizontally || flippedVertically) {
            canvas.scale(flippedHorizontally ? -1f : 1f, flippedVertically ? -1f : 1f,
                    getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restoreToCount(save);
    }

    /** The sticker's box in view coordinates. */
    public RectF getMappedBound() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Whether the point (view coordinates) falls on this sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /** The current rotation of the matrix in degrees. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])) * -1f;
    }
}
