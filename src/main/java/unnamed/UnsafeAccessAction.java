/*
 * Privileged action that finds an Unsafe instance. It scans Unsafe's declared fields, makes each
 * one accessible and reads it statically, returning the first value that is an Unsafe; it returns
 * null if none is, and an access failure propagates as IllegalAccessException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return findUnsafe();
    }

    public static Unsafe findUnsafe() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Class<Unsafe> unsafeClass = Unsafe.class;
            Object result = field.get(null);
            if (unsafeClass.isInstance(result)) {
                return Unsafe.class.cast(result);
            }
        }
        return null;
    }

}
