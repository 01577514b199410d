/*
 * When run, hands the stored position to the plan list adapter's listener; the listener is read
 * from the adapter at run time, not when the task is built.
 */
package task;

import purchase.adapter.PurchaseListAdapter;

/**
 * Scrolls the plan list's page to the selected plan.
 */
public class ScrollToPositionTask implements Runnable {
    public final PurchaseListAdapter adapter;
    public final int position;

    public ScrollToPositionTask(PurchaseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.listener.onPositionChanged(position);
    }
}
