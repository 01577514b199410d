// Stand-in for Firebase's datatransport runtime (not served here): reschedules pending work; the stand-in has none.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
