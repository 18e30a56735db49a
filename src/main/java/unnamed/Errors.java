package unnamed;

/** Throws for the UTF-8 writer's failures. */
public final class Errors {
    private Errors() {
    }

    /** The output had no room left for the char at the given index. */
    public static void writeFailed(char c, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }
}
