// Stand-in for Play Billing's client internals (the served library keeps them private): a billing call run on the client's executor.
package playbilling;

import java.util.concurrent.Callable;

public class PurchaseCallable implements Callable<Object> {
    public final Object client;
    public final Object request;
    public final Object listener;

    public PurchaseCallable(Object client, Object request, Object listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return null;
    }
}
