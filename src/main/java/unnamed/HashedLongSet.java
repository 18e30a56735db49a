/*
 * Stores a set of long values in an open-addressing table: each slot has one control byte in a
 * packed metadata array, and the array is scanned eight bytes at a time. allocate sizes both
 * arrays and writes an end marker. contains and findEmptySlot probe in widening steps from a start
 * taken from the hash. equals, hashCode and toString walk the metadata so they visit only occupied
 * slots. capacity doubles as the index mask.
 */
package unnamed;

public final class HashedLongSet {
    public int capacity;
    public int size;
    public int growthLimit;
    public long[] metadata = HashTables.EMPTY_METADATA;
    public long[] elements = EmptyLongs.EMPTY;

    public HashedLongSet(int initialCapacity) {
        if (initialCapacity >= 0) {
            allocate(HashTables.capacityForSize(initialCapacity));
        } else {
            ErrorLogger.fail("Capacity must be a positive value.");
            throw null;
        }
    }

    public final boolean contains(long element) {
        // Folds the value to 32 bits: high half xor low half, times an odd constant, then xored
        // with itself shifted left 16; the low 7 bits become the byte to match and the bits above
        // them pick the first slot.
        int hash = (int) (element ^ element >>> 32) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.capacity;
        int index = spread >>> 7 & mask;
        int probeOffset = 0;

        // Probe groups of 8 metadata bytes, matching the low 7 hash bits in each byte
        while (true) {
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = metadata[word] >>> shift;
            // Gathers the eight control bytes that start at byte index: the tail of one word plus
            // the head of the next. The -(long)shift >> 63 mask is zero when shift is 0, because a
            // Java shift by 64 would otherwise OR in the whole next word. Example: index 11 gives
            // word 1 and shift 24, so bytes 3 to 7 of word 1 and bytes 0 to 2 of word 2.
            long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long xored = h2 * 72340172838076673L ^ group;
            // Broadcasting h2 into every byte and XORing turns each matching byte into zero; the
            // subtract-and-mask step sets the high bit of zero bytes, and any false hits are
            // caught by the element comparison.
            long matches = ~xored & xored - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int slot;
                if (matches != 0L) {
                    // The byte position of the lowest set high bit, added to index and masked, is
                    // the slot; clearing that bit moves on to the next candidate.
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                    if (this.elements[slot] != element) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // A byte with the high bit set and bit 1 clear ends the chain, so the value is
                    // absent; otherwise the start moves on by 8, then 16, then 24, wrapping at the
                    // mask.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Returns (index + byte position) & capacity for the first control byte with the high bit set
     * and bit 0 clear, probing in the same widening steps; the end marker, all ones, has bit 0 set
     * and never matches.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacity;
        int index = hash & mask;
        int probeOffset = 0;

        while (true) {
            long[] metadata = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = metadata[word] >>> shift;
            long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long empties = group & ~group << 7 & 0x8080808080808080L;
            if (empties != 0L) {
                return index + (Long.numberOfTrailingZeros(empties) >> 3) & mask;
            }

            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    public final void allocate(int minCapacity) {
        int newCapacity;
        if (minCapacity > 0) newCapacity = Math.max(7, HashTables.roundCapacity(minCapacity));
        else newCapacity = 0;

        this.capacity = newCapacity;
        long[] newMetadata;
        if (newCapacity == 0) newMetadata = HashTables.EMPTY_METADATA;
        else {
            // Rounds capacity + 15 down to a multiple of 8 and divides by 8, which leaves room for
            // every slot byte, the marker and a spare word, so reads at word + 1 stay in bounds;
            // capacity 7 gives 2 longs, 15 gives 3.
            newMetadata = new long[(newCapacity + 15 & ~7) >> 3];
            ArrayJoinKt.fillEmpty(newMetadata);
        }

        this.metadata = newMetadata;
        // Write the sentinel byte that terminates the metadata table
        int word = newCapacity >> 3;
        long current = newMetadata[word];
        // The marker sits right after the last slot; capacity 7 puts it at byte 7 of word 0, and
        // clearing then OR-ing the 255 mask sets that byte to all ones.
        long sentinel = 255L << ((newCapacity & 7) << 3);
        newMetadata[word] = current & ~sentinel | sentinel;
        // Values already held count against the new maximum.
        this.growthLimit = HashTables.maxElements(this.capacity) - this.size;
        this.elements = new long[newCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof HashedLongSet)) return false;

        HashedLongSet that = (HashedLongSet) other;
        if (that.size != this.size) return false;

        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            // A metadata byte below 0x80 marks a used slot
            while (true) {
                long group = metadata[groupIndex];
                // The constant is 0x8080808080808080 as a signed long; a group whose every byte
                // has the high bit set and bit 0 clear holds no values and is skipped whole.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for each group before lastIndex and 7 for the last one; with capacity 15
                    // this scans bytes 0 to 7, then 8 to 14, and stops before the marker at 15.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L && !that.contains(elements[(groupIndex << 3) + slot])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastIndex) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int hash = 0;
            while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L) {
                            long value = elements[(groupIndex << 3) + slot];
                            // Adds up Long.hashCode of each stored value; the sum ignores order,
                            // so equal sets hash alike whatever their layout.
                            hash += (int) (value ^ value >>> 32);
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return hash;
                    }
                }
                if (groupIndex == lastIndex) {
                    return hash;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Gives the stored values in slot order, such as [3, 17, 42]; a set with no values gives
        // [].
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "[");
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int count = 0;
            while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L) {
                            long value = elements[(groupIndex << 3) + slot];
                            if (count == -1) {
                                builder.append((CharSequence) "...");
                                return builder.toString();
                            }
                            if (count != 0) {
                                builder.append((CharSequence) ", ");
                            }
                            builder.append(value);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        builder.append((CharSequence) "]");
        return builder.toString();
    }
}
