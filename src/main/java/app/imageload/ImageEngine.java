package app.imageload;

import coil.request.ImageRequest;
import coil.request.Options;

import imageclient.ImageClient;

import imagerequest.ImageTarget;

import imaging.ImageCache;

import kotlin.coroutines.Continuation;

/**
 * Coil's image engine as its suspension frames call it: each step takes the frame that resumes it
 * last, and a frame re-enters its step with null arguments (ImageCacheContinuation,
 * ImageDecodeContinuation, ImageFetchContinuation).
 */
public interface ImageEngine {
    Object loadCached(Object data, Continuation frame);

    Object decode(Object data, ImageCache cache, ImageTarget target, ImageRequest request, Options options, Continuation frame);

    Object fetch(ImageClient client, ImageRequest request, ImageTarget target, Options options, Object data, ImageCache cache, Continuation frame);

    static Object fetch(ImageEngine engine, ImageClient client, ImageRequest request, ImageTarget target, Options options, Object data, ImageCache cache, Continuation frame) {
        return engine.fetch(client, request, target, options, data, cache, frame);
    }
}
