// Stand-in for android.support.v4.widget.ScrollerCompat (support-v4), with only the members hellocharts calls.
package android.support.v4.widget;

import android.content.Context;
import android.widget.OverScroller;

/** A fling scroller, handing the work on to the framework's {@link OverScroller}. */
public final class ScrollerCompat {

    private final OverScroller scroller;

    private ScrollerCompat(Context context) {
        scroller = new OverScroller(context);
    }

    public static ScrollerCompat create(Context context) {
        return new ScrollerCompat(context);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void abortAnimation() {
        scroller.abortAnimation();
    }

    /** Moves the scroll on to the current time; returns false once the fling has ended. */
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    public int getCurrX() {
        return scroller.getCurrX();
    }

    public int getCurrY() {
        return scroller.getCurrY();
    }
}
