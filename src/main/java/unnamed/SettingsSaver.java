package unnamed;

/** Shared helpers; appendElement writes one element of a joined string. */
public final class SettingsSaver {

    private SettingsSaver() {
    }

    /**
     * Appends an element as joinToString does: through the transform when there is one, else text
     * as it is, a character as a character and anything else through String.valueOf.
     */
    public static void appendElement(StringBuilder builder, Object element, ActionFunction transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(String.valueOf(element));
        }
    }
}
