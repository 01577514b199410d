/*
 * Wraps a byte array as a CachedResource whose reported size is the array length in bytes.
 */
package app.data;

import java.util.Objects;

import app.cache.CachedResource;

public class ByteArrayResource implements CachedResource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(final byte[] data) {
        // Null is rejected at construction, so get and getSize never see a null array.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the stored array itself rather than a copy, so callers share its contents.
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }


    @Override
    public void release() {
    }
}
