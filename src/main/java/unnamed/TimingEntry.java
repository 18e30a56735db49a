package unnamed;

/** One recorded launch phase: its name and how long it took. */
public final class TimingEntry {
    public final String name;
    public final long durationMs;

    public TimingEntry(String name, long durationMs) {
        this.name = name;
        this.durationMs = durationMs;
    }
}
