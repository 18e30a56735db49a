package unnamed;

/** A mode value, kept as the kind it was made with (PolymorphicWrapper.MODE_HELPER is mode 11). */
public class ModeHelper {
    public final int mode;

    public ModeHelper(int mode) {
        this.mode = mode;
    }
}
