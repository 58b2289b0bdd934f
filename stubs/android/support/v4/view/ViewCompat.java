// Stand-in for android.support.v4.view.ViewCompat (support-v4), with only the member hellocharts calls.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    /** Asks for a redraw on the next animation frame. */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
