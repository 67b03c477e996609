package app.imageload;

import kotlin.coroutines.Continuation;

/**
 * Resolves the pixel size to load an image at; ImageSizeContinuation re-enters resolve with a null
 * argument when it resumes.
 */
public interface PixelSizeResolver {
    Object resolve(Object scope, Continuation frame);
}
