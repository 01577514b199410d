/*
 * Runnable that, while synchronized on worker.d, calls worker.c() when worker.e is true and
 * otherwise passes the stored future to worker.f.k.
 */
package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingTask implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // The flag is read and the chosen call is made under the same monitor, so other code
        // synchronized on worker.d cannot run in between.
        synchronized (worker.d) {
            if (worker.e) {
                worker.c();
            } else {
                worker.f.k(future);
            }
        }
    }
}
