/*
 * Edit action that empties a text buffer by replacing its whole range with an empty string; all
 * instances are equal.
 */
package unnamed;

public final class DeleteAllCommand implements Action {
    @Override
    public final void execute(Canvas2 context) {
        context.replace(0, context.buffer.length(), "");
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Hashing on the class reference gives every instance the same hash, matching equals.
        return ClassReferences.get(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
