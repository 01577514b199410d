/*
 * Abstract base for an action with a fixed type code and priority; each subclass supplies apply,
 * which receives a ViewActionCallback.
 */
package app.base;

import callback.ViewActionCallback;

public abstract class ViewAction {

    public final int type;
    public final int priority;

    public ViewAction(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }

    public abstract void apply(ViewActionCallback callback);
}
