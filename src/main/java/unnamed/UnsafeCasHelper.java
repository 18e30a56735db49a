/*
 * Provides the AtomicOps primitives for StateHolder and WaitNode through sun.misc.Unsafe. The
 * static block resolves Unsafe and five field offsets once. After that, the put methods store at
 * those offsets, and the cas methods pass them to ListenersCas, ValueCas and WaitersCas. The two
 * swap methods build on the cas methods, retrying until they install a sentinel.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeCasHelper extends AtomicOps {
    public static final long NEXT_OFFSET;
    public static final long THREAD_OFFSET;
    public static final Unsafe UNSAFE;
    public static final long VALUE_OFFSET;
    public static final long WAITERS_OFFSET;
    public static final long listenersOffset;

    // Resolve Unsafe and the field offsets used for lock-free updates.
    static {
        Unsafe unsafe = null;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        Unsafe initialized = null;
        init:
        {
            try {
                // Unsafe.getUnsafe throws SecurityException when the caller was not loaded by the
                // boot class loader, as is usual for application code, so the privileged
                // UnsafeLookup path is the fallback.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException e) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookup());
                } catch (PrivilegedActionException e1) {
                    Log2.error("Could not initialize intrinsics", e1.getCause());
                    // After a logged failure, class initialization fails so that another helper
                    // can be chosen.
                    throw new RuntimeException("Could not initialize intrinsics", e1.getCause());
                }
            }
            try {
                // Offsets are looked up by field name: StateHolder fields c, b and a, and WaitNode
                // fields a and b. Renaming any of them makes getDeclaredField throw here.
                waiters = unsafe.objectFieldOffset(StateHolder.class.getDeclaredField("c"));
                listeners = unsafe.objectFieldOffset(StateHolder.class.getDeclaredField("b"));
                value = unsafe.objectFieldOffset(StateHolder.class.getDeclaredField("a"));
                thread = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("a"));
                next = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("b"));
                initialized = unsafe;
            } catch (Exception e2) {
                Object unused = ErrorSupport.INSTANCE;
                // Runtime exceptions are rethrown unchanged; checked ones such as
                // NoSuchFieldException are handed to ThrowableUtils.propagate.
                if (e2 instanceof RuntimeException) {
                    throw ((RuntimeException) e2);
                }
                ThrowableUtils.propagate(e2);
            }
        }
        WAITERS_OFFSET = waiters;
        listenersOffset = listeners;
        VALUE_OFFSET = value;
        THREAD_OFFSET = thread;
        NEXT_OFFSET = next;
        UNSAFE = initialized;
    }

    @Override
    public final void putNext(WaitNode waitNode, WaitNode next) {
        // A plain putObject store, with none of the compare-and-swap used for the StateHolder
        // fields.
        UNSAFE.putObject(waitNode, NEXT_OFFSET, next);
    }

    @Override
    public final void putThread(WaitNode waitNode, Thread thread) {
        UNSAFE.putObject(waitNode, THREAD_OFFSET, thread);
    }

    @Override
    public final boolean casListeners(StateHolder stateHolder, ListenerNode expect, ListenerNode update) {
        return ListenersCas.compareAndSwap(UNSAFE, stateHolder, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(StateHolder stateHolder, Object expect, Object update) {
        return ValueCas.compareAndSwap(UNSAFE, stateHolder, VALUE_OFFSET, expect, update);
    }

    @Override
    public final boolean casWaiters(StateHolder stateHolder, WaitNode expect, WaitNode update) {
        return WaitersCas.compareAndSwap(UNSAFE, stateHolder, WAITERS_OFFSET, expect, update);
    }

    @Override
    public final ListenerNode swapListeners(StateHolder stateHolder) {
        ListenerNode sentinel = ListenerNode.SENTINEL;
        ListenerNode current;
        // Reads the current list, returns it if it already is the sentinel, and otherwise tries to
        // swap in the sentinel, rereading if the swap fails. Only the first caller to succeed gets
        // the real list. A racing caller whose CAS fails rereads, finds the sentinel and returns
        // it.
        do {
            current = stateHolder.b;
            if (sentinel == current) {
                return current;
            }
        } while (!casListeners(stateHolder, current, sentinel));
        return current;
    }

    @Override
    public final WaitNode swapWaiters(StateHolder stateHolder) {
        WaitNode sentinel = WaitNode.SENTINEL;
        WaitNode current;
        // Same swap as swapListeners, applied to field c with WaitNode.SENTINEL.
        do {
            current = stateHolder.c;
            if (sentinel == current) {
                return current;
            }
        } while (!casWaiters(stateHolder, current, sentinel));
        return current;
    }
}
