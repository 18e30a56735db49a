package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

/** Per-descriptor caches: map goes from a descriptor to a map from cache key to cached value. */
public class DescriptorCache {
    public final ConcurrentHashMap map = new ConcurrentHashMap<>(16);
}
