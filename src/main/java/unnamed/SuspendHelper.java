package unnamed;

/** Checks the result a suspend lambda is resumed with: a failure is thrown. */
public final class SuspendHelper {

    private SuspendHelper() {
    }

    public static void checkResult(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
