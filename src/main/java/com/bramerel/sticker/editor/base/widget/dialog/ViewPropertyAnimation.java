/*
 * Shows alpha, rotation, scale, translation and pivot values on a view by attaching a zero-length
 * Animation that keeps its result on screen; each frame, applyTransformation writes the stored
 * values into the Transformation. of() keeps one instance per view in a static weak map and builds
 * a fresh one whenever another animation has taken the view's slot. Setters that move geometry
 * follow a fixed order: capture the old transformed bounds, change the field, then invalidate the
 * parent over the union of old and new bounds. Scroll and X/Y setters forward to the view's scroll
 * or to the translation fields.
 */
package com.bramerel.sticker.editor.base.widget.dialog;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation {
  // True on platform versions before API 11
  public static final boolean IS_PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
  /**
   * Shared by all views; weak keys let an entry go once its view is collected, and each value
   * refers to its view only weakly.
   */
  public static final WeakHashMap<View, ViewPropertyAnimation> animators = new WeakHashMap<>();

  /**
   * Reuses the cached instance only while it is still the view's current animation. Otherwise a
   * new one is created, which attaches itself in its constructor, and it replaces the map entry;
   * the new instance starts from the defaults, so earlier property values are not carried over.
   */
  public static ViewPropertyAnimation of(View view) {
    ViewPropertyAnimation animation = animators.get(view);
    if (animation == null || animation != view.getAnimation()) {
      animation = new ViewPropertyAnimation(view);
      animators.put(view, animation);
    }

    return animation;
  }

  private final Camera camera = new Camera();
  private final WeakReference<View> viewRef;
  private float alpha;
  private float rotationX, rotationY, rotationZ;
  private float scaleX, scaleY;
  private float translationX, translationY;
  private float pivotX, pivotY;
  private boolean hasPivot;

  /**
   * Alpha and scale start at 1 and everything else at 0. A zero duration with fill-after keeps the
   * transformation applied after the animation ends, so stored values stay visible.
   */
  public ViewPropertyAnimation(View view) {
    this.alpha = 1;
    this.scaleY = 1;
    this.scaleX = 1;
    setDuration(0);
    setFillAfter(true);
    view.setAnimation(this);
    viewRef = new WeakReference<>(view);
  }

  /**
   * Scratch objects reused on every change; oldBounds holds the bounds captured before the most
   * recent property change.
   */
  private final RectF oldBounds = new RectF();
  private final RectF newBounds = new RectF();
  private final Matrix matrix = new Matrix();

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    View view = viewRef.get();
    if (view != null) {
      t.setAlpha(alpha);
      computeMatrix(t.getMatrix(), view);
    }
  }

  public float getAlpha() {
    return alpha;
  }

  public float getPivotX() {
    return pivotX;
  }

  public float getPivotY() {
    return pivotY;
  }

  public float getRotationX() {
    return rotationX;
  }

  public float getRotationY() {
    return rotationY;
  }

  public float getRotationZ() {
    return rotationZ;
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  /**
   * Scroll values come straight from the view and are 0 once it has been collected.
   */
  public int getScrollX() {
    View view = viewRef.get();
    return view == null ? 0 : view.getScrollX();
  }

  public int getScrollY() {
    View view = viewRef.get();
    return view == null ? 0 : view.getScrollY();
  }

  public float getTranslationX() {
    return translationX;
  }

  public float getTranslationY() {
    return translationY;
  }

  /**
   * Only translation is added to the layout position, so with left 100 and translationX 20 this
   * returns 120 whatever the scale or rotation.
   */
  public float getX() {
    View view = viewRef.get();
    return view == null ? 0 : view.getLeft() + translationX;
  }

  public float getY() {
    View view = viewRef.get();
    return view == null ? 0 : view.getTop() + translationY;
  }

  /**
   * Only the view itself is invalidated, since alpha leaves its bounds unchanged.
   */
  public void setAlpha(float alpha) {
    if (this.alpha != alpha) {
      this.alpha = alpha;
      View view = viewRef.get();
      if (view != null) {
        view.invalidate();
      }
    }
  }

  @SuppressWarnings("NullableProblems")
  private void computeBounds(RectF bounds, View view) {
    bounds.set(0, 0, view.getWidth(), view.getHeight());

    final Matrix matrix = this.matrix;
    matrix.reset();
    computeMatrix(matrix, view);

    matrix.mapRect(bounds);
    bounds.offset(view.getLeft(), view.getTop());

    if (bounds.right < bounds.left) {
      final float f = bounds.right;
      bounds.right = bounds.left;
      bounds.left = f;
    }
    if (bounds.bottom < bounds.top) {
      final float f = bounds.top;
      bounds.top = bounds.bottom;
      bounds.bottom = f;
    }
  }

  @SuppressWarnings("SuspiciousNameCombination")
private void computeMatrix(Matrix matrix, View view) {
    final float w = view.getWidth();
    final float h = view.getHeight();
    // hasPivot is shared by both axes, so after only setPivotX runs, the Y pivot becomes the
    // field's default 0 rather than h/2.
    final float px = hasPivot ? pivotX : w / 2f;
    final float py = hasPivot ? pivotY : h / 2f;

    // rotation
    final float rotationX = this.rotationX;
    final float rotationY = this.rotationY;
    final float rotationZ = this.rotationZ;
    if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
      final Camera camera = this.camera;
      // save/restore returns the shared Camera to its prior state, so rotations from earlier calls
      // never accumulate.
      camera.save();
      camera.rotateX(rotationX);
      camera.rotateY(rotationY);
      camera.rotateZ(-rotationZ);
      camera.getMatrix(matrix);
      camera.restore();
      // The camera rotates about the origin, so shifting by -pivot before and +pivot after turns
      // the view about its pivot instead.
      matrix.preTranslate(-px, -py);
      matrix.postTranslate(px, py);
    }

    // scale
    final float sx = scaleX;
    final float sy = scaleY;
    if (sx != 1 || sy != 1) {
      // postScale scales about the origin, and the next shift of -px*(sx-1) puts the pivot back:
      // with w 200, px 100 and sx 2, point 100 maps to 200 and then back to 100.
      matrix.postScale(sx, sy);
      matrix.postTranslate(-(px / w) * (sx * w - w), -(py / h) * (sy * h - h));
    }

    // translation
    matrix.postTranslate(translationX, translationY);
  }

  /**
   * Redraws the union of the previous and current bounds so both the vacated and the newly covered
   * areas repaint; floor and ceil round outward to cover partial pixels. Nothing happens while the
   * view has no parent.
   */
  private void invalidateParent() {
    final View view = viewRef.get();
    if (view != null && view.getParent() != null) {
      final RectF newBounds = this.newBounds;
      computeBounds(newBounds, view);
      newBounds.union(oldBounds);

      ((View) view.getParent()).invalidate(
              (int) Math.floor(newBounds.left),
              (int) Math.floor(newBounds.top),
              (int) Math.ceil(newBounds.right),
              (int) Math.ceil(newBounds.bottom));
    }
  }

  /**
   * Must run before a field changes; otherwise oldBounds would describe the new transform and the
   * vacated area would not repaint.
   */
  private void saveOldBounds() {
    final View view = viewRef.get();
    if (view != null) {
      computeBounds(oldBounds, view);
    }
  }

  /**
   * The first pivot call proceeds even when the value equals the field, because until then the
   * centre was used instead of the field.
   */
  public void setPivotX(float pivotX) {
    if (!hasPivot || this.pivotX != pivotX) {
      saveOldBounds();
      hasPivot = true;
      this.pivotX = pivotX;
      invalidateParent();
    }
  }
  public void setPivotY(float pivotY) {
      if (!hasPivot || this.pivotY != pivotY) {
          saveOldBounds();
          hasPivot = true;
          this.pivotY = pivotY;
          invalidateParent();
      }
  }
  public void setRotationX(float rotationX) {
      if (this.rotationX != rotationX) {
          saveOldBounds();
          this.rotationX = rotationX;
          invalidateParent();
      }
  }

  public void setRotationY(float rotationY) {
      if (this.rotationY != rotationY) {
          saveOldBounds();
          this.rotationY = rotationY;
          invalidateParent();
      }
  }
    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            saveOldBounds();
            this.rotationZ = rotationZ;
            invalidateParent();
        }
    }
    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            saveOldBounds();
            this.scaleX = scaleX;
            invalidateParent();
        }
    }
    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            saveOldBounds();
            this.scaleY = scaleY;
            invalidateParent();
        }
    }
    /**
     * Scroll setters go straight to View.scrollTo and keep the other axis unchanged; they skip the
     * bounds tracking.
     */
    public void setScrollX(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }
    public void setScrollY(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }
    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            saveOldBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }
    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            saveOldBounds();
            this.translationY = translationY;
            invalidateParent();
        }
    }
    /**
     * Converts an absolute position in the parent into a translation: left 40 and value 100 give
     * translationX 60.
     */
    public void setX(float value) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationX(value - view.getLeft());
        }
    }
    public void setY(float value) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationY(value - view.getTop());
        }
    }

}
