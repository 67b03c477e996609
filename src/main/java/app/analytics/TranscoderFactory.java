/*
 * A Coil decoder factory that treats every fetched source as SVG. It hands each result's source to
 * a new SvgDecoder whatever its MIME type, and it ignores the image loader argument.
 */
package app.analytics;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;
import kotlin.jvm.internal.Intrinsics;

public final class TranscoderFactory implements Decoder.Factory {
    @Override
    public Decoder create(SourceResult result, Options options, ImageLoader ignored) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 2>");
        return new SvgDecoder(result.getSource(), options, true);
    }
}
