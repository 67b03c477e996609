package app.cache;

import androidx.collection.LruCache;

/**
 * Shared singleton holding a cache.
 */
public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    /**
     * Built with 20 and shared by every caller through instance.
     */
    public final LruCache cache = new LruCache(20);
}
