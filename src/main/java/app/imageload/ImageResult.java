/*
 * Immutable holder for the outcome of one image load: the drawable, whether it came from cache,
 * its data source and a key string.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class ImageResult {
   public final Drawable drawable;
   public final boolean fromCache;
   public final DataSource source;
   public final String key;

   public ImageResult(Drawable drawable, boolean fromCache, DataSource source, String key) {
      this.drawable = drawable;
      this.fromCache = fromCache;
      this.source = source;
      this.key = key;
   }
}
