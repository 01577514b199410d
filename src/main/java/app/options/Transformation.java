/*
 * A Key-bearing step that turns one Resource<T> into another for a target width and height.
 */
package app.options;

import android.content.Context;

import resource.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
