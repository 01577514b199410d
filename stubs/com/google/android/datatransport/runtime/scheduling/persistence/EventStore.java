// Stand-in for Firebase's datatransport runtime (not served here): the persisted event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    int cleanUp();
}
