// Stand-in for Play Billing's client internals (the served library keeps them private): reports a billing call that timed out.
package playbilling;

public class TimeoutRunnable implements Runnable {
    public TimeoutRunnable(Object client, Object listener) {
    }

    @Override
    public void run() {
    }
}
