/*
 * Scroll listener whose callback ignores every scroll change, adding no behavior.
 */
package motion;

import androidx.core.widget.NestedScrollView;

public class NoOpScrollListener implements NestedScrollView.OnScrollChangeListener
{
    @Override
    public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
    }
}
