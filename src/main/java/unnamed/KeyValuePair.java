/*
 * Pairs an entry key with a saved-state owner in two final fields.
 */
package unnamed;

public final class KeyValuePair {

    public final EntryKey key;
    public final SavedStateOwner value;

    public KeyValuePair(EntryKey key, SavedStateOwner value) {
        this.key = key;
        this.value = value;
    }
}
