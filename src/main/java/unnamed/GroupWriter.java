package unnamed;

import java.util.Arrays;

/**
 * The composer's group table: five ints per group (key, flags, parent, 0, 0), in the order the
 * groups were first inserted. Flag 0x8000000 marks a group, 0x4000000 that a descendant is marked.
 */
public final class GroupWriter {
    public int[] groups = new int[5 * 16];
    public int currentGroup;
    private int count;

    /** Appends a group and returns its index. */
    public int addGroup(int key, int parent) {
        if ((count + 1) * 5 > groups.length) {
            groups = Arrays.copyOf(groups, groups.length * 2);
        }
        int base = count * 5;
        groups[base] = key;
        groups[base + 1] = 0;
        groups[base + 2] = parent;
        return count++;
    }

    /** Groups are never moved, so a group's address is its index. */
    public int groupIndexToAddress(int group) {
        return group;
    }

    public int parent(int group, int[] table) {
        return table[groupIndexToAddress(group) * 5 + 2];
    }

    /** Marks group and its ancestors as containing a mark, up to the first already marked. */
    public void updateContainsMark(int group) {
        while (group >= 0) {
            int flagsIndex = groupIndexToAddress(group) * 5 + 1;
            if ((groups[flagsIndex] & 0x4000000) != 0) {
                return;
            }
            groups[flagsIndex] |= 0x4000000;
            group = parent(group, groups);
        }
    }
}
