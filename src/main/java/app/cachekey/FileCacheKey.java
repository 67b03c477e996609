/*
 * Builds cache keys for File data: the path alone, or with includeModified the path plus ':' and
 * lastModified (e.g. /img/a.png:1700000000000), so a file rewritten at the same path gets a new
 * key.
 */
package app.cachekey;

import coil.key.Keyer;
import coil.request.Options;

import java.io.File;

public final class FileCacheKey implements Keyer {

    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object obj, Options options) {
        File data = (File) obj;
        if (includeModified) {
            return data.getPath() + ':' + data.lastModified();
        }
        return data.getPath();
    }
}
