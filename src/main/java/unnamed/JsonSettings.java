package unnamed;

/** The options a JSON format decodes with. */
public class JsonSettings {
    /** Whether an element may also be found under its alternative names. */
    public final boolean useAlternativeNames;

    public JsonSettings(boolean useAlternativeNames) {
        this.useAlternativeNames = useAlternativeNames;
    }
}
