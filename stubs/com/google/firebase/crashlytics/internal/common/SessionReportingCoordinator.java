// Stand-in for Firebase (not served here) Crashlytics: the result of sending a session report.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public static Object a(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
