package unnamed;

/**
 * Mutable holder whose fields stay unset until a caller assigns them.
 */
public final class ResultHolder {
   public Object value;
   public TextStyle scope;
   public long version;
   public Density snapshotRef;
   public LayoutDirection2 owner;
   public CacheObserver observer;

   public ResultHolder() {
   }

   /** Holds a finished computation's outcome: its value, or a ResultFailure. */
   public ResultHolder(Object value) {
      this.value = value;
   }
}
