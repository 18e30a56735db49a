package unnamed;

/**
 * Helpers of the result a suspended step is resumed with: a value, or a ResultFailure holding the
 * exception it ended with.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failure result of exception. */
    public static Object failure(Throwable exception) {
        return new ResultFailure(exception);
    }

    /** The exception of a failure result; null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }

    /** Throws the exception of a failure result (checked ones too); returns for a value. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            ResultUtils.<RuntimeException>sneakyThrow(((ResultFailure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /** The context with the theme overlay its theme names in materialThemeOverlay laid over it; unchanged without one. */
    public static android.content.Context wrapThemeOverlay(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(launcher.pie.launcher.R.attr.materialThemeOverlay, value, true) || value.resourceId == 0) {
            return context;
        }
        if (context instanceof android.view.ContextThemeWrapper && ((android.view.ContextThemeWrapper) context).getThemeResId() == value.resourceId) {
            return context;
        }
        return new android.view.ContextThemeWrapper(context, value.resourceId);
    }
}
