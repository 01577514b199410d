/*
 * Looks up an encoder for a resource class from an ordered list of entries, each pairing a class
 * with an encoder. getEncoder scans the list in order and returns null when no entry matches.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import app.options.EncodeEncoder;

public class ResourceEncoderRegistry {
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final EncodeEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, EncodeEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    public synchronized <Z> EncodeEncoder<Z> getEncoder(Class<Z> resourceClass) {
        for (int i = 0, size = entries.size(); i < size; i++) {
            EncoderEntry<?> entry = entries.get(i);
            // The first match wins, and a supertype matches too; for example, an entry for Object
            // placed first would shadow every later entry.
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                // Casting would be unnecessary with reified generics.
                @SuppressWarnings("unchecked") EncoderEntry<Z> correctEntry = (EncoderEntry<Z>) entry;
                return correctEntry.encoder;
            }
        }
        return null;
    }
}
