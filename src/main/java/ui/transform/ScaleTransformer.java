/*
 * Scales a pager page down as it moves away from the centre, with the pivot centred on both axes
 * so it shrinks toward its middle.
 */
package ui.transform;

import android.view.View;

public class ScaleTransformer implements PageTransformer {

    public PivotHelper pivotX = new PivotHelper(0, -1);

    public PivotHelper pivotY = new PivotHelper(1, -1);

    public float minScale = 0.8f;

    /**
     * With minScale 0.8, position 0 gives 1.0 and position 0.5 gives 0.9; beyond 1 it keeps
     * shrinking, so position 2 gives 0.6.
     */
    public float scaleRange = 0.2f;

    @Override
    public void transformPage(View page, float position) {
        // The pivots are set on every call because the page's width and height can change between
        // calls.
        pivotX.applyPivot(page);
        pivotY.applyPivot(page);

        // full size at position 0, minScale at |position| == 1
        float scale = minScale + (scaleRange * (1 - Math.abs(position)));

        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
