/*
 * Defines DELAY, a key equal only to itself, whose toString prints "Delay".
 */
package unnamed;

/** Keys of coroutine context elements. */
public final class ContextKeys {
    public static final ContextKey DELAY = new ContextKey() {
        @Override
        public String toString() {
            return "Delay";
        }
    };

    private ContextKeys() {
    }
}
