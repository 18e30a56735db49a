/*
 * Disposes one key's entry. If the owning KeyedLazyValue was initialized, its current values map
 * is written back into the registry's map under the owner's key, or that key is removed when the
 * map is empty. The lazy value is then dropped from the registry's lazyValues under this object's
 * own key.
 */
package unnamed;

import java.util.Map;

public final class MapEntryDisposable implements Disposable {

    public MapEntryDisposable(KeyedLazyValue keyedLazyValue, KeyedDataSource keyedDataSourceLiveData, Object obj) {
        this.owner = keyedLazyValue;
        this.registry = keyedDataSourceLiveData;
        this.key = obj;
    }

    @Override
    public final void dispose() {
        KeyedDataSource registry = this.registry;
        Map map = registry.map;
        KeyedLazyValue value = this.owner;
        if (value.initialized) {
            Map entries = value.values.get();
            if (entries.isEmpty()) {
                map.remove(value.key);
            } else {
                map.put(value.key, entries);
            }
        }
        registry.lazyValues.remove(key);
    }

    public final Object key;
    public final KeyedLazyValue owner;
    public final KeyedDataSource registry;
}
