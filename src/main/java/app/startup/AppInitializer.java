/*
 * Runs startup Initializer classes on demand, creating each dependency before the class that needs
 * it. Every result is cached, so each initializer runs once per instance. One instance is created
 * lazily from the application context, and all work happens under a single shared lock, so
 * concurrent callers run one after another.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed.
     */
    public static volatile AppInitializer instance;
    public final Context ctx;
    public final Set<Class<? extends Initializer<?>>> discovered;
    /**
     * Results keyed by initializer class; a key being present means that class has already run,
     * even if its result is null.
     */
    public final Map<Class<?>, Object> completed;

    public AppInitializer(Context context) {
        this.ctx = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.completed = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the unlocked check avoids taking the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * seen holds the chain of classes currently being created, so finding the requested class
     * there means a cycle. For example, with A needing B and B needing A, both are added, then B
     * asks for A. The lock is reentrant, so recursive dependency calls do not block.
     */
    public <T> T doInitialize(Class<? extends Initializer<?>> initializerClass, Set<Class<?>> seen) {
        T result;
        synchronized (lock) {
            boolean traceEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (traceEnabled) {
                    String simpleName = initializerClass.getSimpleName();
                    Trace.beginSection(simpleName);
                }
                if (seen.contains(initializerClass)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", initializerClass.getName()));
                }
                if (!this.completed.containsKey(initializerClass)) {
                    seen.add(initializerClass);
                    try {
                        Initializer<?> initializer = (Initializer<?>) initializerClass.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> deps = initializer.dependencies();
                        if (!deps.isEmpty()) {
                            for (Class<? extends Initializer<?>> depClass : deps) {
                                if (!this.completed.containsKey(depClass)) {
                                    doInitialize(depClass, seen);
                                }
                            }
                        }
                        Object created = initializer.create(this.ctx);
                        // Removed only after create succeeds, so a later request for the same
                        // class from another branch gets the cached result instead of a false
                        // cycle.
                        seen.remove(initializerClass);
                        this.completed.put(initializerClass, created);
                        result = (T) created;
                    } catch (Throwable e) {
                        // Any failure here, including a cycle detected inside a dependency's
                        // nested call, reaches the caller wrapped in StartupException.
                        throw new StartupException(e);
                    }
                } else {
                    result = (T) this.completed.get(initializerClass);
                }
                return result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
