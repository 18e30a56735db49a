package unnamed;

/** Two texts, either of which may be null (e.g. the start and end of a date range). */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
