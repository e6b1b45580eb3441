// Small working replacement for EasyPhotos' puzzle views (com.huantansheng.easyphotos) (not served by the registries here); only the members this app calls.
package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows photos in the cells of a collage layout: each photo fills its cell (centre crop), cells
 * are inset by the padding and rounded by the radian, lines can be drawn between them, and a tap
 * selects a cell whose photo can then be read or replaced.
 */
public class PuzzleView extends View {
    private final List<Drawable> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private float piecePadding;
    private float pieceRadian;
    private int selectedIndex = -1;

    public PuzzleView(@NonNull Context context) {
        super(context);
        init();
    }

    public PuzzleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PuzzleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        linePaint.setColor(Color.WHITE);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(6f);
        selectPaint.setColor(Color.parseColor("#FF7F50"));
    }

    public void setPuzzleLayout(@Nullable PuzzleLayout layout) {
        puzzleLayout = layout;
        selectedIndex = -1;
        invalidate();
    }

    @Nullable
    public PuzzleLayout getPuzzleLayout() { return puzzleLayout; }

    public void setLineColor(int color) { linePaint.setColor(color); invalidate(); }

    public void setNeedDrawLine(boolean need) { needDrawLine = need; invalidate(); }

    public void setNeedDrawOuterLine(boolean need) { needDrawOuterLine = need; invalidate(); }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }

    public float getPiecePadding() { return piecePadding; }

    public void setPiecePadding(float padding) { piecePadding = Math.max(0f, padding); invalidate(); }

    public float getPieceRadian() { return pieceRadian; }

    public void setPieceRadian(float radian) { pieceRadian = Math.max(0f, radian); invalidate(); }

    /** Sets the photos, one per cell in layout order. */
    public void addPieces(@NonNull List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            pieces.add(new BitmapDrawable(getResources(), bitmap));
        }
        invalidate();
    }

    public int getPieceCount() { return pieces.size(); }

    @Nullable
    public Drawable getSelectedPieceDrawable() {
        return selectedIndex >= 0 && selectedIndex < pieces.size() ? pieces.get(selectedIndex) : null;
    }

    public int getSelectedIndex() { return selectedIndex; }

    public void setSelectedIndex(int index) { selectedIndex = index; invalidate(); }

    /** Replaces the photo of the selected cell; nothing happens without a selection. */
    public void replaceSelectedPiece(@NonNull Drawable drawable) {
        if (selectedIndex >= 0 && selectedIndex < pieces.size()) {
            pieces.set(selectedIndex, drawable);
            invalidate();
        }
    }

    /** A cell's box in view coordinates, inset by the padding. */
    @NonNull
    public RectF areaBounds(RectF area) {
        return new RectF(area.left * getWidth() + piecePadding, area.top * getHeight() + piecePadding,
                area.right * getWidth() - piecePadding, area.bottom * getHeight() - piecePadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        List<RectF> areas = puzzleLayout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            RectF box = areaBounds(areas.get(i));
            if (i < pieces.size()) {
                int save = canvas.save();
                Path clip = new Path();
                clip.addRoundRect(box, pieceRadian, pieceRadian, Path.Direction.CW);
                canvas.clipPath(clip);
                Drawable piece = pieces.get(i);
                float scale = Math.max(box.width() / Math.max(1, piece.getIntrinsicWidth()),
                        box.height() / Math.max(1, piece.getIntrinsicHeight()));
                float w = piece.getIntrinsicWidth() * scale;
                float h = piece.getIntrinsicHeight() * scale;
                piece.setBounds(Math.round(box.centerX() - w / 2), Math.round(box.centerY() - h / 2),
                        Math.round(box.centerX() + w / 2), Math.round(box.centerY() + h / 2));
                piece.draw(canvas);
                canvas.restoreToCount(save);
            }
            if (needDrawLine) {
                canvas.drawRoundRect(box, pieceRadian, pieceRadian, linePaint);
            }
            if (i == selectedIndex) {
                canvas.drawRoundRect(box, pieceRadian, pieceRadian, selectPaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        }
    }

    /**
     * Touch here only picks the cell under the finger on ACTION_DOWN, or clears the pick when it
     * lands outside every cell. The EasyPhotos view also lets a piece be dragged, zoomed and
     * swapped with another; in this stub no piece ever moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            List<RectF> areas = puzzleLayout.getAreas();
            selectedIndex = -1;
            for (int i = 0; i < areas.size(); i++) {
                if (areaBounds(areas.get(i)).contains(event.getX(), event.getY())) {
                    selectedIndex = i;
                    break;
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
