/*
 * Callback for a load result: onLoadFailed receives the GlideException, onResourceReady the loaded
 * resource with its DataSource, and each returns a boolean.
 */
package app.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import target.Target;

public interface RequestListener<R> {
    boolean onLoadFailed(GlideException exception, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
