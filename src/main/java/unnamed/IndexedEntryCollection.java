/*
 * Presents the entries of two zzzj sources as one index space. Indices below first.a() map to
 * first, and the rest map to second after subtracting that count. The constructor collapses equal
 * entries into packed int slots: the low 5 bits select an entry, and bits from 5 upward mark
 * merged later indices. a() walks those slots and passes each one to the visitor, with count
 * bounding the walk.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzj;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.Set;

public final class IndexedEntryCollection extends zzaaa {
    public final zzzj first;
    public final zzzj second;
    public final int[] indices;
    public final int count;

    public IndexedEntryCollection(zzzj first, zzzj second) {
        this.first = first;
        this.second = second;
        int size = second.a();
        // More than 28 entries aborts construction after logging. The cap keeps the highest merge
        // bit, 1 << (27 + 4), inside a 32-bit int.
        if (!(size <= 28)) {
            ErrorLogger.logError("metadata size too large");
            throw null;
        }
        this.indices = new int[size];
        long mask = 0;
        int found = 0;
        for (int index = 0; index < size; index++) {
            zzyl entry = entryAt(index);
            long newMask = mask | entry.e;
            // An entry adding no new mask bits may be merged into an equal earlier slot.
            int match = -1;
            // A candidate for merging is compared only with slots already kept, and the first
            // equal slot wins.
            if (newMask == mask) {
                for (int slot = 0; slot < found; slot++) {
                    if (entry.equals(entryAt(this.indices[slot] & 31))) {
                        match = slot;
                        break;
                    }
                }
            }
            if (match != -1) {
                // The merging index is always at least 1, because at least one slot already
                // exists. Its flag bit therefore starts at bit 5 and never overlaps the low 5
                // index bits. When entry.c is false, the slot's index is replaced by the later
                // one.
                this.indices[match] = entry.c ? this.indices[match] | (1 << (index + 4)) : index;
            } else {
                this.indices[found] = index;
                found++;
            }
            mask = newMask;
        }
        this.count = found;
    }

    @Override
    public final void a(zzzq visitor, zzzc context) {
        zzzj source;
        for (int i = 0; i < this.count; i++) {
            int packed = this.indices[i];
            // Masking with 31 recovers the entry index and discards the merge bits.
            zzyl entry = entryAt(31 & packed);
            if (entry.c) {
                visitor.b(entry, new EntryValueSupplier(this, entry, packed), context);
            } else {
                // In this branch the packed value is used unmasked as a position, and it is split
                // between the two sources the same way entryAt does.
                int position = packed;
                zzzj firstSource = this.first;
                int firstSize = firstSource.a();
                if (position >= firstSize) {
                    source = this.second;
                    position -= firstSize;
                } else {
                    source = firstSource;
                }
                visitor.a(entry, entry.b.cast(source.c(position)), context);
            }
        }
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Set c() {
        // Returns a new view on every call.
        return new MapEntrySetView(1, this);
    }

    public final zzyl entryAt(int i) {
        int firstSize = this.first.a();
        return i >= firstSize ? this.second.b(i - firstSize) : this.first.b(i);
    }
}
