package concurrency;

/**
 * Counts the signal requests still out: each enters before it is made and leaves when answered.
 * Once none is out and onComplete is set, onComplete runs once.
 */
public class AdRequestCounter {
    public final int kind;
    public Runnable onComplete;
    private int pending;

    public AdRequestCounter(int kind) {
        this.kind = kind;
    }

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        synchronized (this) {
            pending--;
        }
        checkCompletion();
    }

    public void checkCompletion() {
        Runnable done;
        synchronized (this) {
            if (pending > 0 || onComplete == null) {
                return;
            }
            done = onComplete;
            onComplete = null;
        }
        done.run();
    }
}
