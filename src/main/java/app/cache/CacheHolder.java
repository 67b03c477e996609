package app.cache;

import androidx.collection.k_2;

/**
 * Shared singleton holding a cache.
 */
public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    /**
     * Built with 20 and shared by every caller through instance.
     */
    public final k_2 cache = new k_2(20);
}
