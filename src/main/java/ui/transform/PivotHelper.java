package ui.transform;

import android.view.View;

/**
 * Sets the pivot of a view on one axis.
 */
public class PivotHelper {
    public int axis;
    public int pivotValue;

    public PivotHelper(int axis, int pivotValue){
        this.axis = axis;
        this.pivotValue = pivotValue;
    }

    /**
     * Apply this pivot property to a given view based on the axis/side value.
     *
     * @param view view to apply pivot to
     */
    public void applyPivot(View view){
        switch(axis){
            case 0: // X axis
                switch(pivotValue){
                    case -1: // center
                        view.setPivotX(view.getWidth() * 0.5f);
                        break;
                    case -2: // far edge
                        view.setPivotX(view.getWidth());
                        break;
                    default:
                        view.setPivotX(pivotValue);
                        break;
                }
                break;
            case 1: // Y axis
                switch(pivotValue){
                    case -1: // center
                        view.setPivotY(view.getHeight() * 0.5f);
                        break;
                    case -2: // far edge
                        view.setPivotY(view.getHeight());
                        break;
                    default:
                        view.setPivotY(pivotValue);
                        break;
                }
                break;
        }
    }

}
