// Plain stand-in helper for the ML Kit stand-ins (face detection, subject segmentation): the on-device models are not served here, so their answers are computed from the pixels.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Separates the content of a picture from its background by colour: the background colour is the
 * mean of the border pixels, and a pixel is content when its colour differs from it by more than
 * {@link #THRESHOLD} (sum of the absolute channel differences) and it is not transparent.
 */
public final class ImageContent {

    public static final int THRESHOLD = 60;

    private ImageContent() {
    }

    /** The mean colour of the outermost rows and columns. */
    public static int borderColor(int[] px, int w, int h) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            int[] ys = h > 1 ? new int[]{0, h - 1} : new int[]{0};
            for (int y : ys) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 1; y < h - 1; y++) {
            int[] xs = w > 1 ? new int[]{0, w - 1} : new int[]{0};
            for (int x : xs) {
                int c = px[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        if (n == 0) return Color.BLACK;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** One flag per pixel: true where the pixel is content (see the class comment). */
    public static boolean[] contentMask(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int bg = borderColor(px, w, h);
        boolean[] mask = new boolean[w * h];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int d = Math.abs(Color.red(c) - Color.red(bg)) + Math.abs(Color.green(c) - Color.green(bg))
                    + Math.abs(Color.blue(c) - Color.blue(bg));
            mask[i] = Color.alpha(c) > 0 && d > THRESHOLD;
        }
        return mask;
    }

    /** The smallest rectangle holding every content pixel, or null when there is none. */
    public static Rect bounds(boolean[] mask, int w, int h) {
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (mask[y * w + x]) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }
}
