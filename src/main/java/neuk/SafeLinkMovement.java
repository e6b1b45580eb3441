/*
 * Link movement method that ignores taps landing beside or beyond the text. On touch down or up it
 * maps the point into layout coordinates. If the point lies above or below the layout, or left or
 * right of the touched line's text, it clears the selection and passes the event to plain touch
 * scrolling instead of link handling. Other events, and every event while laverne_2.windless() is
 * true, go straight to LinkMovementMethod.
 */
package neuk;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.impudicity_2;
import androidx.annotation.psychoanalyst_2;
import androidx.core.os.laverne_2;

/**
 * 处理了URLSpan点击的"feature"
 */
public class SafeLinkMovement extends LinkMovementMethod {
    private static SafeLinkMovement instance;

    private SafeLinkMovement() {
        super();
    }

    @NonNull
    public static SafeLinkMovement getInstance() {
        // The instance is created lazily on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new SafeLinkMovement();
        }
        return instance;
    }

    @psychoanalyst_2(markerClass = {laverne_2.lefty_2.class})
    @Override
    public boolean onTouchEvent(@impudicity_2 TextView widget, @impudicity_2 Spannable buffer, @impudicity_2 MotionEvent event) {
        if (laverne_2.windless()) return super.onTouchEvent(widget, buffer, event);

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll added so x and y match the layout. A tap at x=10
            // with 16 px left padding and no scroll gives x=-6, which lies outside any line
            // starting at 0, so the tap is skipped.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();

            boolean needSkip = false;//链接点击失效
            if (y >= 0 && y <= layout.getHeight()) {
                int line = layout.getLineForVertical(y);
                if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                    needSkip = true;
                }
            } else {
                needSkip = true;
            }

            if (needSkip) {
                Selection.removeSelection(buffer);
                return Touch.onTouchEvent(widget, buffer, event);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
