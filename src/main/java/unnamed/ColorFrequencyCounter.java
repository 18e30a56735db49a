/*
 * Counts how often each int occurs in an array and keeps the value-to-count map in countsByValue.
 * It then builds a list of FrequencyEntry pairs from that map and passes the list to
 * ListSorter.sort.
 */
package unnamed;

import j$.util.Map$_EL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ColorFrequencyCounter {
    public HashMap countsByValue;

    public final void countFrequencies(int unused, int[] colorArray) {
        // Count each unique value
        HashMap frequencyMap = new HashMap();
        for (int color : colorArray) {
            // merge puts 1 for a new key and otherwise combines the old count with 1 through
            // SumFunction. An empty array leaves the map empty.
            Map$_EL.merge(frequencyMap, color, 1, new SumFunction());
        }

        this.countsByValue = frequencyMap;

        // Build a list of (value, count) entries
        ArrayList entryList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) frequencyMap.entrySet()) {
            int value = ((Integer) entry.getKey()).intValue();
            int count = ((Integer) entry.getValue()).intValue();
            entryList.add(new FrequencyEntry(value, count));
        }

        // Sort the entries
        ListSorter.sort(entryList);
    }
}
