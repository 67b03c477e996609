/*
 * Builds cache keys for Uri data from its string form, adding a configuration suffix only for
 * android.resource URIs.
 */
package app.cachekey;

import coil.key.Keyer;
import coil.request.Options;

import android.content.res.Configuration;
import android.net.Uri;

public final class UriCacheKey implements Keyer {

    @Override
    public final String key(Object obj, Options options) {
        Uri data = (Uri) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(data.getScheme(), "android.resource")) {
            // Must include configuration-specific information such as dark mode when caching resources.
            String valueOf = String.valueOf(data);
            Configuration configuration = options.getContext().getResources().getConfiguration();
            // Mask 48 keeps only the night-mode bits of uiMode, so one resource URI gets different
            // keys in light and dark configurations, e.g. suffix -16 versus -32.
            return valueOf + '-' + (configuration.uiMode & 48);
        }

        return data.toString();
    }
}
