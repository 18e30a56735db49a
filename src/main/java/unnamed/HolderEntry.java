package unnamed;

/** An entry that may own a holder slot; the slot's entry names its current owner in holder. */
public final class HolderEntry {
    public boolean released;
    public HolderEntry holder;
}
