/*
 * Carries ImageEngine.decode's request, options, target, cache and last resumed value across a
 * suspension. When resumed, invokeSuspend stores the value in data and re-enters decode with this
 * object, passing null for every other argument.
 */
package app.imageload;

import coil.request.ImageRequest;
import coil.request.Options;

import imagerequest.ImageTarget;

import imaging.ImageCache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageDecodeContinuation extends ContinuationImpl {
   public Object label;
   public int state;
   public ImageEngine loader;
   public Object data;
   public ImageCache cache;
   public ImageTarget target;
   public ImageRequest request;
   public Options options;
   public int step;
   public final ImageEngine this_ImageLoader$decode;

   public ImageDecodeContinuation(ImageEngine engine, Continuation completion) {
      super(completion);
      this.this_ImageLoader$decode = engine;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.data = value;
      // Sets the sign bit of state so the re-entered call sees a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.this_ImageLoader$decode.decode(null, null, null, null, null, this);
   }
}
