package unnamed;

/** A position held as a value; InvalidIndex is the one for "no position". */
public abstract class IndexBase {
    public final int index;

    protected IndexBase(int index) {
        this.index = index;
    }
}
