package unnamed;

/** A list of header fields in arrival order; names and values are read by position. */
public class HeaderSource {
    private final String[] namesAndValues;

    /** Takes alternating names and values: name0, value0, name1, value1, ... */
    public HeaderSource(String... namesAndValues) {
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
