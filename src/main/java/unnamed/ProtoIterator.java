package unnamed;

import com.google.android.gms.internal.play_billing.zzfk;
import com.google.android.gms.internal.play_billing.zzfp;

/** Iterates over the elements of a {@link zzfp}. */
public final class ProtoIterator implements zzfk {
  /** The source being iterated. */
  public final zzfp source;
  /** The number of elements in the source. */
  public final int size;
  /** The index of the next element. */
  public int position;

  public ProtoIterator(zzfp zzfp) {
    source = zzfp;
    position = 0;
    // The size is read once, so elements the source gains later are never visited.
    size = zzfp.g();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final Object next() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            Object obj = this.source.b(i);
            return obj;
        }
        // Past the end this helper is called, and the null return is reached only if it returns
        // normally.
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

  @Override
  public final void remove() {
    // Removal is never supported.
    throw new UnsupportedOperationException();
  }
}
