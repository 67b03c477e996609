/*
 * Keeps ImageEngine.loadCached's loader, resolver, step and last result across a suspension. When
 * resumed, invokeSuspend records the value and re-enters loadCached with this object.
 */
package app.imageload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageCacheContinuation extends ContinuationImpl {
   public ImageEngine loader;
   public Object result;
   public PixelSizeResolver cache;
   public int state;
   public final ImageEngine this_ImageLoader$cache;

   public ImageCacheContinuation(ImageEngine engine, Continuation completion) {
      super(completion);
      this.this_ImageLoader$cache = engine;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of state, which marks the re-entry as a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.this_ImageLoader$cache.loadCached(null, this);
   }
}
