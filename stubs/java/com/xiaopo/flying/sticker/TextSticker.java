// Small working replacement for StickerView (com.xiaopo.flying.sticker) (not served by the registries here); only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.UUID;

/** A sticker showing a line of text over an optional background drawable. */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private int width = 1;
    private int height = 1;

    public TextSticker(Context context, Drawable drawable, String name, Object tag) {
        super(UUID.randomUUID().toString(), name, tag);
        this.drawable = drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48f);
    }

    public String getText() { return text; }
    public TextSticker setText(String text) { this.text = text == null ? "" : text; return this; }
    public int getTextColor() { return paint.getColor(); }
    public TextSticker setTextColor(int color) { paint.setColor(color); return this; }
    public float getTextSize() { return paint.getTextSize(); }
    /** Text size in pixels. */
    public TextSticker setTextSize(float sizePx) { paint.setTextSize(sizePx); return this; }

    /** Measures the text and sizes the sticker to hold it, with a small margin. */
    public TextSticker resizeText() {
        // Unlike the library, whose resizeText shrinks the text size until the text fits the
        // sticker's bounds, this stub keeps the text size and sizes the sticker to the text
        // instead.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float measured = paint.measureText(text);
        int margin = Math.round(paint.getTextSize() / 4f);
        width = Math.max(1, Math.round(measured) + margin * 2);
        height = Math.max(1, Math.round(paint.getFontMetrics().bottom - paint.getFontMetrics().top) + margin * 2);
        return this;
    }

    @Override public Drawable getDrawable() { return drawable; }
    @Override public void setDrawable(Drawable drawable) { this.drawable = drawable; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        float x = (width - paint.measureText(text)) / 2f;
        float y = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
