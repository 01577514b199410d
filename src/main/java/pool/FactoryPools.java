package pool;

import android.util.Log;

import androidx.annotation.NonNull;

import pools.BoundedPool;
import pools.Pool;

/**
 * Pools whose acquire never returns null, because an empty pool falls back to a factory.
 */
public final class FactoryPools {
    /** Resetter that leaves released objects unchanged. */
    @NonNull
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        // Shared across all element types, which is why create casts it through a raw Resetter.
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    /**
     * Creates a new {@link Pool} of the given size that uses {@code factory} to create new objects
     * when the pool has none to hand out.
     *
     * @param size The size of the underlying pool.
     * @param factory The factory to use to create new objects when there are no more objects in the
     *     pool.
     * @param <T> The type of object that will be stored in the pool.
     */
    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Poolable> Pool<T> create(
            int size,
            @NonNull Factory<T> factory) {
        // The raw type lets the Object resetter stand in for Resetter<T>; it never touches the
        // object, so any T works.
        Resetter resetter = noOpResetter;
        // At most size released objects are kept; acquire still succeeds when none are held, by
        // building a new one.
        return new FactoryPool<>(new BoundedPool<T>(size), factory, resetter);
    }

    /**
     * Wraps a pool so that acquire always returns an object and Poolable objects carry an accurate
     * in-pool flag.
     */
    public static final class FactoryPool<T> implements Pool<T> {
        @NonNull
        public final Factory<T> factory;
        @NonNull
        public final Resetter<T> resetter;
        @NonNull
        public final Pool<T> pool;

        public FactoryPool(
                @NonNull Pool<T> pool,
                @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @NonNull
        public T acquire() {
            // Null here means the underlying pool has nothing to hand out.
            T result = pool.acquire();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The manager must be a PoolableManager.State, since the cast below is unchecked.
            if (result instanceof Poolable) {
                PoolableManager poolableManager = ((Poolable) result).getPoolableManager();
                ((PoolableManager.State) poolableManager).pooled = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set before reset and before the pool is asked to keep the object.
            if (instance instanceof Poolable) {
                PoolableManager p = ((Poolable) instance).getPoolableManager();
                ((PoolableManager.State) p).pooled = true;
            }
            resetter.reset(instance);
            // The returned value is the underlying pool's answer to whether it kept the instance.
            return pool.release(instance);
        }
    }

    /**
     * Exposes the {@link PoolableManager} that records whether the object is currently in the pool.
     */
    public interface Poolable {
        /**
         * Must return the same manager every time so the pooled flag stays with the object.
         */
        @NonNull
        PoolableManager getPoolableManager();
    }

    /**
     * A factory interface for creating objects that will be added to a pool.
     *
     * @param <T> The type of object to be created.
     */
    public interface Factory<T> {
        /**
         * Called only when the pool is empty, so each call should yield a fresh object.
         */
        @NonNull
        T newInstance();
    }

    /**
     * A callback interface that can be used to clear objects before they are re-added to a pool.
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {
        /**
         * Runs on every release, before the object goes back to the pool.
         */
        void reset(@NonNull T object);
    }
}
