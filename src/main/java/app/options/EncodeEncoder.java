/*
 * Encoder for Resource<T> values that also reports which EncodeStrategy it uses for given Options.
 */
package app.options;

import com.bumptech.glide.load.EncodeStrategy;

import resource.Resource;

public interface EncodeEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
