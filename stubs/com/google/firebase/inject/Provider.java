// Stand-in for Firebase (not served here): a lazily given dependency.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
