package unnamed;

import java.io.IOException;

/** Throws an IOException from code whose signature does not declare it. */
public final class IoErrors {
    private IoErrors() {
    }

    public static void fail(String message) {
        IoErrors.<RuntimeException>sneaky(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
