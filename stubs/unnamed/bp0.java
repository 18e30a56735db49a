// Stand-in for a window-layout subscription (obfuscated name): the remove method, the tracker and
// the consumer proxy it was added with; a() unsubscribes.
package unnamed;

import java.lang.reflect.Method;

public final class bp0 {
    public final Method removeMethod;
    public final Object tracker;
    public final Object consumer;

    public bp0(Method removeMethod, Object tracker, Object consumer) {
        this.removeMethod = removeMethod;
        this.tracker = tracker;
        this.consumer = consumer;
    }

    public void a() {
        try {
            removeMethod.invoke(tracker, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
