package app.cachekey;

import a3.p_2;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util.f_2;

public final class UriCacheKey implements CacheKey {

    @Override
    public final String key(Object obj, p_2 options) {
        Uri data = (Uri) obj;
        if (ea.a.e(data.getScheme(), "android.resource")) {
            // Must include configuration-specific information such as dark mode when caching resources.
            String valueOf = String.valueOf(data);
            Configuration configuration = options.a_2.getResources().getConfiguration();
            Bitmap.Config[] configArr = f_2.a_2;
            // Mask 48 (UI_MODE_NIGHT_MASK) keeps only the night-mode bits, so light and dark
            // resources are cached apart.
            return valueOf + '-' + (configuration.uiMode & 48);
        }

        // Other schemes are keyed on the URI string alone.
        return data.toString();
    }
}
