/*
 * Iterator with two modes fixed by the constructor. Mode 1 wraps a map-entry iterator: it returns
 * an entry as an EntryWrapper when its value is a zzael and unchanged otherwise, and it passes
 * remove through. Mode 0 yields Strings and refuses remove.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzael;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
   public final int type;
   public Iterator iterator;

   public EntryIterator(Iterator iterator) {
      this.type = 1;
      this.iterator = iterator;
   }

   /**
    * Leaves iterator null, so it must be assigned before hasNext or next is called.
    */
   public EntryIterator() {
      this.type = 0;
   }

   @Override
   public final boolean hasNext() {
      int mode = this.type;
      return mode != 0 ? this.iterator.hasNext() : this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      if (this.type != 0) {
         Map.Entry entry = (Map.Entry)this.iterator.next();
         return entry.getValue() instanceof zzael ? new EntryWrapper(entry) : entry;
      } else {
         return (String)this.iterator.next();
      }
   }

   @Override
   public final void remove() {
      int mode = this.type;
      if (mode != 0) {
         this.iterator.remove();
      } else {
         throw new UnsupportedOperationException();
      }
   }
}
