// Stand-in for the window-layout consumer proxy handler (obfuscated name): a Consumer.accept call
// on the proxy hands its value to the consumer; the value's class (clazz) is kept with it.
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.reflect.KClass;

public final class ap0 implements InvocationHandler {
    public final KClass clazz;
    public final ih1 consumer;

    public ap0(KClass clazz, ih1 consumer) {
        this.clazz = clazz;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if ("accept".equals(name) && args != null && args.length == 1) {
            consumer.accept(args[0]);
            return null;
        }
        if ("equals".equals(name) && args != null && args.length == 1) {
            return proxy == args[0];
        }
        if ("hashCode".equals(name)) {
            return System.identityHashCode(proxy);
        }
        if ("toString".equals(name)) {
            return "Consumer@" + Integer.toHexString(System.identityHashCode(proxy));
        }
        return null;
    }
}
