/*
 * Keeps PixelSizeResolver.resolve's scope and resolver across a suspension. When resumed,
 * invokeSuspend records the value and re-enters resolve with this object.
 */
package app.imageload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageSizeContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public SizeScope scope;
   public PixelSizeResolver cache;
   public final PixelSizeResolver this_PixelSizeResolver$resolve;

   public ImageSizeContinuation(PixelSizeResolver resolver, Continuation completion) {
      super(completion);
      this.this_PixelSizeResolver$resolve = resolver;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of state so the re-entered resolve sees a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.this_PixelSizeResolver$resolve.resolve(null, this);
   }
}
