// Stand-in for Firebase's datatransport runtime (not served here): the client's health metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
