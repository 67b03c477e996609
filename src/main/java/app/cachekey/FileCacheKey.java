package app.cachekey;

import a3.p_2;

import java.io.File;

public final class FileCacheKey implements CacheKey {

    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object obj, p_2 options) {
        File data = (File) obj;
        // Appending the modification time changes the key whenever the file at the same path is
        // rewritten.
        if (includeModified) {
            return data.getPath() + ':' + data.lastModified();
        }
        return data.getPath();
    }
}
