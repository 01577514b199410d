/*
 * A typed, named setting with a default value, identified by its key alone. equals and hashCode
 * use only the key, so two options with the same key but different defaults count as one entry in
 * Options. Its Updater writes the option's value into a MessageDigest when a cache key is built.
 * Options created with of() get an updater that writes nothing.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    public final T value;
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) { }
    };
    public final String key;
    public volatile byte[] keyBytes;
    public final Updater<T> updater;

    public Option(String key, T value, Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws
        // IllegalArgumentException. A null updater throws NullPointerException instead.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            Objects.requireNonNull(updater, "Argument must not be null");
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public static <T> Option<T> of(String key, T value) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return androidx.activity.e_2.a("Option{key='").append(this.key).append('\'').append('}').toString();
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
