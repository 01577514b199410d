/*
 * Touch listener that never consumes events: onTouch always returns false.
 */
package motion;

import android.view.MotionEvent;
import android.view.View;

public class NoOpTouchListener implements View.OnTouchListener
{
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return false;
    }
}
