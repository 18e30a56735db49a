/*
 * Wraps the map stored under key in dataSource.a in a KeyedMapView, together with a LambdaWrapper
 * over the same data source. initialized is set to true at construction.
 */
package unnamed;

import java.util.Map;

public final class KeyedLazyValue {
    public final Object key;
    public final KeyedMapView values;
    public boolean initialized;

    public KeyedLazyValue(KeyedDataSource dataSource, Object key) {
        this.key = key;
        this.initialized = true;
        Map map = (Map) dataSource.a.get(key);
        LambdaWrapper wrapper = new LambdaWrapper(20, dataSource);
        StateKey stateKey = ConstantsHolder.a;
        this.values = new KeyedMapView(map, wrapper);
    }
}
