package unnamed;

/** A flag set from a posted runnable. */
public final class FlagHolder {
    public volatile boolean flag;
}
