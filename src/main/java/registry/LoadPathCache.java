/*
 * Holds state for caching Glide LoadPath objects: a map whose values are load paths, an
 * AtomicReference holding a single key object, and a shared EMPTY_PATH.
 */
package registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    // Shared load path holding a single decode path without decoders.
    public static final LoadPath<?, ?, ?> EMPTY_PATH;
    public final r.a_2<g4.i_2, LoadPath<?, ?, ?>> loadPaths = new r.a_2<>();
    public final AtomicReference<g4.i_2> keyRef = new AtomicReference<>();

    static {
        // All three type arguments are Object, and the one DecodePath has an empty decoder list.
        EMPTY_PATH = new LoadPath<Object, Object, Object>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<Object, Object, Object>(Object.class, Object.class, Object.class,
                        Collections.emptyList(), new y3.d_2<>(), null)), null);
    }

}
