/*
 * Loads one WorkSpec by id from the database. If it exists and has constraints, it adds the spec
 * to the dispatcher's id map and tracked set. It then hands the whole tracked set to the
 * dispatcher's constraints tracker. A missing spec, or one without constraints, changes nothing.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import model.WorkSpec;
import model.WorkSpecDao_Impl;

public class ForegroundStateRunnable implements Runnable {
    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundStateRunnable(SystemForegroundDispatcher foregroundStateCheckTimeTrackerProxy, WorkDatabase workDatabase, String id) {
        this.tracker = foregroundStateCheckTimeTrackerProxy;
        this.database = workDatabase;
        this.workSpecId = id;
    }

    @Override
    public void run() {
        WorkSpec workSpec = ((WorkSpecDao_Impl) this.database.workSpecDao()).getWorkSpec(this.workSpecId);
        if (workSpec != null && workSpec.hasConstraints()) {
            // The database read happens before mLock is taken. The map update, the set update and
            // the replace all happen under the lock, so the tracker receives a set that already
            // includes this spec.
            synchronized (this.tracker.mLock) {
                this.tracker.mWorkSpecById.put(this.workSpecId, workSpec);
                this.tracker.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher foregroundStateCheckTimeTrackerProxy = this.tracker;
                foregroundStateCheckTimeTrackerProxy.mConstraintsTracker.replace(foregroundStateCheckTimeTrackerProxy.mTrackedWorkSpecs);
            }
        }
    }
}
