/*
 * Represents a change to an int flag set as an object whose apply returns the new value; NO_OP
 * returns the flags unchanged.
 */
package launcher.pie.launcher.util;

public abstract class FlagOp {

    public static final FlagOp NO_OP = new FlagOp() { };

    public static FlagOp addFlag(final int flag) {
        return new FlagOp() {
            @Override
            public int apply(int flags) {
                return flags | flag;
            }
        };
    }

    public static FlagOp removeFlag(final int flag) {
        return new FlagOp() {
            @Override
            public int apply(int flags) {
                // Clears only the given bits: flags 0b0111 with flag 0b0010 gives 0b0101.
                return flags & ~flag;
            }
        };
    }

    public int apply(int flags) {
        return flags;
    }
}
