/*
 * Presents a TrieMap's values as a sized collection: size reads the map's count, contains asks
 * containsValue, and iteration walks the trie from its root.
 */
package unnamed;

import java.util.Iterator;

public final class EntrySetView extends SizedCollection {

    public final TrieMap map;

    public EntrySetView(TrieMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.count;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        // Eight ValueNodeIterator instances are preallocated and handed to ValuesIterator together
        // with the root.
        NodeIterator[] iterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new ValueNodeIterator(1);
        }
        return new ValuesIterator(root, iterators);
    }
}
