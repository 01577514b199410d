package listener;

import android.view.View;

/**
 * Events of a billing page's plan list. A page answers those it uses.
 */
public interface PlanSelectListener {
    void onPlanClick(View view, int position);

    default void onPlanSelected(int position) {
    }

    default void onPositionChanged(int position) {
    }

    default void onItemAction(View view, String item) {
    }

    default void onItemClick(View view, int position) {
    }
}
