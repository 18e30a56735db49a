package unnamed;

/** The contents of an editable text field: its text and the selection as a packed range. */
public class TextValue {
    public final AnnotatedText text;
    public final long selection;

    public TextValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
