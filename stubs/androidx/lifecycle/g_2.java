// Stand-in for the dispatch queue of newer androidx.lifecycle versions (not in the served 2.3.1):
// runs each queued runnable in order.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class g_2 {
    private final Queue<Runnable> queue = new ArrayDeque<>();

    public void c(Runnable runnable) {
        queue.add(runnable);
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }
}
