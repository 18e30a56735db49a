package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Job states and composable lambdas. */
public final class RuntimeSupport {
    public static final Object ACTIVE = new Object();
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    private RuntimeSupport() {
    }

    /** A completion state is stored as the value itself. */
    public static Object unboxState(Object state) {
        return state;
    }

    /**
     * Remembers a composable lambda under its key: the first pass stores it, later passes hand
     * back the stored object with its captured values replaced by the new one.
     */
    public static Object composableLambda(int key, Object lambda, AppComposer composer) {
        composer.startReplaceGroup(key);
        Object stored = composer.rememberedValue();
        if (stored == ComposeConstants.EMPTY || stored.getClass() != lambda.getClass()
                || !copyCaptures(lambda, stored)) {
            stored = lambda;
        }
        composer.updateRememberedValue(stored);
        composer.endGroup(false);
        return stored;
    }

    private static boolean copyCaptures(Object from, Object to) {
        try {
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
