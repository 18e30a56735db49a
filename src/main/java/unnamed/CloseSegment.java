package unnamed;

/** Path data command "Z": closes the current sub-path. One shared instance. */
public final class CloseSegment extends PathNode {
    public static final CloseSegment INSTANCE = new CloseSegment();

    private CloseSegment() {
        super(3);
    }

    @Override
    public String toString() {
        return "Close";
    }
}
