// Small working replacement for StickerView (com.xiaopo.flying.sticker) (not served by the registries here); only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor canvas that holds movable stickers over its children: it keeps them in z order,
 * selects one by touch or id, moves it with one finger, scales and rotates it with two, and draws
 * them all into a bitmap for export.
 */
public class StickerView extends FrameLayout {

    /** Hears selection and finished moves of stickers. */
    public interface OnStickerOperationListener {
        void onStickerSelected(@Nullable Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker, float dx, float dy);
    }

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_TOP = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_BOTTOM = 3;
    public static final int ALIGN_CENTER = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable private Sticker currentSticker;
    @Nullable private OnStickerOperationListener listener;
    private float lastX, lastY, downX, downY;
    private float lastDistance, lastAngle;
    private boolean dragging;

    public StickerView(@NonNull Context context) {
        super(context);
        init();
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds on top; a centred sticker is scaled to fit half the view and placed in the middle. */
    public void addSticker(@NonNull Sticker sticker, boolean center) {
        // Unlike the library, which posts the add until the view has been laid out, this stub adds
        // at once; a sticker added before layout keeps an unscaled, uncentred matrix.
        if (center && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
            scale = Math.min(scale, 1f);
            sticker.getMatrix().postScale(scale, scale);
            sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        invalidate();
    }

    public void addSticker(@NonNull Sticker sticker) {
        addSticker(sticker, true);
    }

    /** Puts the sticker back at a z index (used by undo of a delete). */
    public void insertSticker(@NonNull Sticker sticker, int index) {
        stickers.add(Math.max(0, Math.min(index, stickers.size())), sticker);
        invalidate();
    }

    public boolean removeSticker(@Nullable Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (sticker != null && sticker == currentSticker) {
            setCurrentSticker(null);
        }
        invalidate();
        return removed;
    }

    public void removeAllStickers() {
        stickers.clear();
        setCurrentSticker(null);
    }

    @NonNull
    public List<Sticker> getStickers() {
        return new ArrayList<>(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public int indexOf(@Nullable Sticker sticker) {
        return stickers.indexOf(sticker);
    }

    @Nullable
    public Sticker findSticker(@Nullable String id) {
        for (Sticker sticker : stickers) {
            if (sticker.getId().equals(id)) return sticker;
        }
        return null;
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(@Nullable Sticker sticker) {
        currentSticker = sticker;
        if (listener != null) listener.onStickerSelected(sticker);
        invalidate();
    }

    /** Selects the sticker with this id; an unknown id clears the selection. */
    public void selectSticker(@Nullable String id) {
        setCurrentSticker(findSticker(id));
    }

    public void translateCurrentSticker(float dx, float dy) {
        if (currentSticker == null || currentSticker.isLocked()) return;
        currentSticker.getMatrix().postTranslate(dx, dy);
        invalidate();
    }

    public void setStickerOpacity(@Nullable Sticker sticker, float opacity) {
        if (sticker == null) return;
        sticker.setAlpha(opacity);
        invalidate();
    }

    public void flipCurrentSticker(boolean horizontal) {
        if (currentSticker == null) return;
        if (horizontal) {
            currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        } else {
            currentSticker.setFlippedVertically(!currentSticker.isFlippedVertically());
        }
        invalidate();
    }

    /** Turns the current sticker by degrees about its centre. */
    public void rotateCurrentSticker(float degrees) {
        if (currentSticker == null || currentSticker.isLocked()) return;
        RectF bound = currentSticker.getMappedBound();
        currentSticker.getMatrix().postRotate(degrees, bound.centerX(), bound.centerY());
        invalidate();
    }

    /** Moves a sticker to a z index (0 is the back). */
    public void moveSticker(@Nullable Sticker sticker, int toIndex) {
        if (sticker == null || !stickers.remove(sticker)) return;
        stickers.add(Math.max(0, Math.min(toIndex, stickers.size())), sticker);
        invalidate();
    }

    /** Pushes the current sticker against an edge of the view, or centres it. */
    public void alignCurrentSticker(int alignment) {
        if (currentSticker == null || currentSticker.isLocked()) return;
        RectF bound = currentSticker.getMappedBound();
        float dx = 0f, dy = 0f;
        switch (alignment) {
            case ALIGN_LEFT: dx = -bound.left; break;
            case ALIGN_TOP: dy = -bound.top; break;
            case ALIGN_RIGHT: dx = getWidth() - bound.right; break;
            case ALIGN_BOTTOM: dy = getHeight() - bound.bottom; break;
            default:
                dx = getWidth() / 2f - bound.centerX();
                dy = getHeight() / 2f - bound.centerY();
        }
        currentSticker.getMatrix().postTranslate(dx, dy);
        invalidate();
    }

    /** Draws the stickers (not the selection frame) at the view's size. */
    @NonNull
    public Bitmap createBitmap() {
        return createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()));
    }

    /** Draws the view's children and stickers scaled into a width x height bitmap. */
    @NonNull
    public Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.scale(width / (float) getWidth(), height / (float) getHeight());
        }
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            canvas.drawRect(currentSticker.getMappedBound(), borderPaint);
        }
    }

    @Nullable
    private Sticker findTopSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setCurrentSticker(findTopSticker(event.getX(), event.getY()));
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                dragging = currentSticker != null && !currentSticker.isLocked();
                // Like the library, a touch that lands on no sticker goes on to the views below.
                return currentSticker != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging || currentSticker == null) return true;
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    RectF bound = currentSticker.getMappedBound();
                    if (lastDistance > 0f) {
                        float scale = distance / lastDistance;
                        currentSticker.getMatrix().postScale(scale, scale, bound.centerX(), bound.centerY());
                    }
                    currentSticker.getMatrix().postRotate(angle - lastAngle, bound.centerX(), bound.centerY());
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && currentSticker != null && listener != null
                        && (event.getX() != downX || event.getY() != downY)) {
                    listener.onStickerDragFinished(currentSticker, event.getX() - downX, event.getY() - downY);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
