/*
 * Maps each Option to a chosen value and serves as a cache Key. Equality and hash come from the
 * map contents. updateDiskCacheKey passes each entry's key bytes and value through that option's
 * Updater.
 */
package app.options;

import java.security.MessageDigest;

import collection.SimpleArrayMap;

public final class Options implements Key {
    public final collection.ArrayMap<Option<?>, Object> values = new cache.CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            // Walks the entries by index up to mSize in map order, so the digest depends on that
            // order as well as on the contents.
            if (i < map.mSize) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                Option.Updater updater = option.updater;
                // Key bytes are computed lazily and cached on the option
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public <T> T get(Option<T> option) {
        // A stored value wins even when it is null; only a missing key falls back to the option's
        // default. For example, an unset option with default 5 gives 5, but one explicitly set to
        // null gives null.
        return this.values.indexOfKey(option) >= 0 ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    public void putAll(Options other) {
        this.values.addAll(other.values);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return androidx.activity.e_2.a("Options{values=").append(this.values).append('}').toString();
    }
}
