/*
 * Keeps the client, request, target, options and cache of ImageEngine.fetch alive across a
 * suspension. When resumed, invokeSuspend stores the value in data and calls the static fetch with
 * the owning engine and this object, passing null for every other argument.
 */
package app.imageload;

import imageclient.ImageClient;

import coil.request.ImageRequest;
import coil.request.Options;

import imagerequest.ImageTarget;

import imaging.ImageCache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ImageEngine loader;
   public ImageClient client;
   public ImageRequest request;
   public ImageTarget target;
   public Options options;
   public Object data;
   public ImageCache cache;
   public int state;
   public final ImageEngine this_ImageLoader$fetch;

   public ImageFetchContinuation(ImageEngine engine, Continuation completion) {
      super(completion);
      this.this_ImageLoader$fetch = engine;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.data = value;
      // Sets the sign bit of state so the re-entered fetch sees a resumption.
      this.state |= Integer.MIN_VALUE;
      return ImageEngine.fetch(this.this_ImageLoader$fetch, null, null, null, null, null, null, this);
   }
}
