package unnamed;

/** The view tag keys a frame tracker writes: one for a timestamp, one it clears (-1 turns either off). */
public final class ViewTagHolder {
    public final int timeTagKey;
    public final int clearTagKey;

    public ViewTagHolder(int timeTagKey, int clearTagKey) {
        this.timeTagKey = timeTagKey;
        this.clearTagKey = clearTagKey;
    }
}
