package app.cachekey;

import coil.key.Keyer;
import coil.request.Options;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util.f_2;

public final class UriCacheKey implements Keyer {

    @Override
    public final String key(Object obj, Options options) {
        Uri data = (Uri) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(data.getScheme(), "android.resource")) {
            // Must include configuration-specific information such as dark mode when caching resources.
            String valueOf = String.valueOf(data);
            Configuration configuration = options.getContext().getResources().getConfiguration();
            Bitmap.Config[] configArr = f_2.a_2;
            // Mask 48 (UI_MODE_NIGHT_MASK) keeps only the night-mode bits, so light and dark
            // resources are cached apart.
            return valueOf + '-' + (configuration.uiMode & 48);
        }

        // Other schemes are keyed on the URI string alone.
        return data.toString();
    }
}
