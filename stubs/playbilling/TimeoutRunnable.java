// Stand-in for Google Play Billing (not served here): reports a billing call that timed out.
package playbilling;

public class TimeoutRunnable implements Runnable {
    public TimeoutRunnable(Object client, Object listener) {
    }

    @Override
    public void run() {
    }
}
