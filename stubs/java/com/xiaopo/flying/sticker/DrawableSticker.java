// Small working replacement for StickerView (com.xiaopo.flying.sticker) (not served by the registries here); only the members this app calls.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing a drawable (a photo, a material, a layer of a template). */
public class DrawableSticker extends Sticker {
    private Drawable drawable;

    public DrawableSticker(String id, Drawable drawable, String name, Object tag) {
        super(id, name, tag);
        this.drawable = drawable;
    }

    @Override public Drawable getDrawable() { return drawable; }
    @Override public void setDrawable(Drawable drawable) { this.drawable = drawable; }
    @Override public int getWidth() { return Math.max(1, drawable.getIntrinsicWidth()); }
    @Override public int getHeight() { return Math.max(1, drawable.getIntrinsicHeight()); }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
