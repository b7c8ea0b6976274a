/*
 * Turns a touch-up into a click: unless passThrough is set, it consumes every touch event and, on
 * ACTION_UP only, performs the view's click and then calls the optional onClick.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class TouchClickListener implements View.OnTouchListener {
    public final boolean passThrough;
    public final Function0 onClick;

    public TouchClickListener(boolean passThrough, Function0 onClick) {
        this.passThrough = passThrough;
        this.onClick = onClick;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // With passThrough true, returning false leaves the event to other handlers, and neither
        // click fires.
        if (!this.passThrough) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
                Function0 onClick = this.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
            }
            return true;
        }
        return false;
    }
}
