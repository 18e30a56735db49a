package unnamed;

/** A click on an edit tab's option: type is the option's name ("Color", "Stroke", ...). */
public final class EditAction {
    public final String type;

    public EditAction(String type) {
        this.type = type;
    }
}
