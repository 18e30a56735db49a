/*
 * Maps object keys to float values with open addressing: one control byte per slot is packed eight
 * to a long, keys and values sit in parallel arrays by slot, and lookups scan eight control bytes
 * at a time with bit tricks. A key's hash splits into a 7-bit fingerprint compared against the
 * control bytes and a remaining part that picks where probing starts. Probing moves by growing
 * multiples of eight and wraps with mask. equals, hashCode and toString walk the control words and
 * visit each slot whose byte is below 128.
 */
package unnamed;

public final class ObjectFloatHashMap {
    /**
     * Serves both as the slot count of keys and values and as the AND mask that wraps probe
     * indices.
     */
    public int mask;
    public int size;
    /**
     * The number of insertions left before the load limit: loadedCapacity(mask) minus size.
     */
    public int growthLeft;
    /**
     * A control byte below 128 marks a full slot; the byte at index mask is set to 255 and ends
     * the control bytes.
     */
    public long[] control = MapSizes.EMPTY_GROUP;
    public Object[] keys = TaskRunner.EMPTY_OBJECTS;
    public float[] values = FloatConstants.EMPTY_FLOATS;

    public ObjectFloatHashMap() {
        this.allocate(MapSizes.unloadedCapacity(6));
    }

    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        if (control != MapSizes.EMPTY_GROUP) {
            // fillEmpty overwrites every byte, including the end marker, so the marker has to be
            // written back.
            ArrayJoinKt.fillEmpty(control);
            long[] control1 = this.control;
            int mask = this.mask;
            // Restore the sentinel byte that ends the control bytes.
            int wordIndex = mask >> 3;
            long word = control1[wordIndex];
            // For example, mask 7 gives word 0 and a shift of 56, which sets the top byte of word
            // 0 to 255.
            long sentinel = 255L << ((mask & 7) << 3);
            control1[wordIndex] = word & ~sentinel | sentinel;
        }
        // Keys are cleared so their references are dropped, while values are left as they are; the
        // range covers the whole array because its length is mask.
        ArrayJoinKt.clearRange(this.keys, 0, this.mask);
        this.growthLeft = MapSizes.loadedCapacity(this.mask) - this.size;
    }

    /**
     * The start slot is hash & mask; matching bytes have the high bit set and the lowest bit
     * clear, which excludes the 255 end marker, and the step grows 8, 16, 24 and so on.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int probe = 0;
        while (true) {
            long[] control = this.control;
            // Read 8 control bytes starting at index, possibly spanning two words.
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[wordIndex] >>> shift;
            // Java uses only the low six bits of a long shift count, so at shift 0 a shift by 64
            // would OR in the next word unshifted; -(long)shift >> 63 is 0 only then, and
            // otherwise all ones.
            long group = control[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long empty = group & ~group << 7 & 0x8080808080808080L;
            if (empty != 0L) {
                // The matching byte's position inside the group is added to the start index and
                // wrapped, so a hit at byte 3 from index 6 with mask 7 gives slot 1.
                return index + (Long.numberOfTrailingZeros(empty) >> 3) & mask;
            }
            probe += 8;
            index = index + probe & mask;
        }
    }

    public final int findKeyIndex(Object key) {
        int probe = 0;
        // The hash is multiplied and XORed with itself shifted left by 16; the low 7 bits become
        // the fingerprint and the rest decides where probing starts.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int h1 = spread >>> 7;
        while (true) {
            int index = h1 & mask;
            long[] control = this.control;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[wordIndex] >>> shift;
            long group = control[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Bytes equal to h2 become zero; the loop visits each candidate slot.
            long matches = h2 * 72340172838076673L ^ group;
            // Each flagged byte is only a candidate, confirmed by comparing keys; bits &= bits - 1
            // drops the lowest candidate.
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                int slot = (Long.numberOfTrailingZeros(bits) >> 3) + index & mask;
                if (EqualityUtils.areEqual(this.keys[slot], key)) {
                    return slot;
                }
            }
            // A byte in the group with the high bit set and bit 1 clear ends the search with -1;
            // otherwise probing moves on to the next group.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probe += 8;
            h1 = index + probe;
        }
    }

    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            // At least 7 slots are allocated for any positive capacity.
            newMask = Math.max(7, MapSizes.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] control;
        if (newMask == 0) {
            control = MapSizes.EMPTY_GROUP;
        } else {
            // For example, mask 7 gives 2 words and mask 15 gives 3, leaving room for the end
            // marker and for reading the word after any index.
            control = new long[(newMask + 15 & ~7) >> 3];
            ArrayJoinKt.fillEmpty(control);
        }
        this.control = control;
        int wordIndex = newMask >> 3;
        long word = control[wordIndex];
        long sentinel = 255L << ((newMask & 7) << 3);
        control[wordIndex] = word & ~sentinel | sentinel;
        this.growthLeft = MapSizes.loadedCapacity(this.mask) - this.size;
        // Fresh arrays of mask length are created, and earlier entries are not copied into them.
        this.keys = new Object[newMask];
        this.values = new float[newMask];
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ObjectFloatHashMap)) {
            return false;
        }
        ObjectFloatHashMap other = (ObjectFloatHashMap) object;
        if (other.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        float[] values = this.values;
        long[] control = this.control;
        // Only full slots are compared, by looking each key up in the other map and comparing
        // floats with !=, so NaN values never match, while 0.0 and -0.0 do.
        int lastWord = control.length - 2;
        if (lastWord >= 0) {
            int i = 0;
            while (true) {
                long word = control[i];
                // A word is skipped when every byte has the high bit set and the lowest bit clear.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 for every word before the last; on the last word, i - lastWord is
                    // 0, so the count is 7 and the scan stops after it.
                    int count = 8 - (~(i - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & word) < 128L) {
                            int index = (i << 3) + j;
                            Object key = keys[index];
                            float value = values[index];
                            int otherIndex = other.findKeyIndex(key);
                            if (otherIndex < 0) {
                                DebugLog.log("There is no key ", key, " in the map");
                                return false;
                            }
                            if (value != other.values[otherIndex]) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (i == lastWord) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        float[] values = this.values;
        long[] control = this.control;
        int lastWord = control.length - 2;
        if (lastWord >= 0) {
            int i = 0;
            int hash = 0;
            while (true) {
                long word = control[i];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & word) < 128L) {
                            int index = (i << 3) + j;
                            Object key = keys[index];
                            float value = values[index];
                            int keyHash = key != null ? key.hashCode() : 0;
                            // Each entry adds floatToIntBits(value) XOR the key's hash, so the
                            // result does not depend on slot order; a control array shorter than
                            // two words gives 0.
                            hash += Float.floatToIntBits(value) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (i == lastWord) {
                    return hash;
                }
                i++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        Object[] keys = this.keys;
        float[] values = this.values;
        long[] control = this.control;
        int lastWord = control.length - 2;
        if (lastWord >= 0) {
            int i = 0;
            int written = 0;
            while (true) {
                long word = control[i];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & word) < 128L) {
                            int index = (i << 3) + j;
                            Object key = keys[index];
                            float value = values[index];
                            // A map that contains itself as a key prints "(this)" instead of
                            // recursing into its own toString.
                            if (key == this) {
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            builder.append(value);
                            written++;
                            // The written counter puts separators between entries only, so no
                            // trailing ", " appears before the closing brace.
                            if (written < this.size) {
                                builder.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == lastWord) {
                    break;
                }
                i++;
            }
        }
        return builder.append('}').toString();
    }
}
