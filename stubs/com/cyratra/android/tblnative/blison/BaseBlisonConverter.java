// Stand-in for com.cyratra.android.tblnative.blison.BaseBlisonConverter (the news SDK's JSON
// converter base, not served here): which field types are written as plain JSON values, and which
// fields of an object take part.
package com.cyratra.android.tblnative.blison;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseBlisonConverter {
    protected final boolean isWithEscapeChars;

    public BaseBlisonConverter(boolean isWithEscapeChars) {
        this.isWithEscapeChars = isWithEscapeChars;
    }

    /** The type itself for the types JSON holds as plain values, else null. */
    protected Class<?> getTypeAdapter(Class<?> type) {
        if (type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class) {
            return type;
        }
        return null;
    }

    /** The declared fields of the object's class and of its superclasses, or null for null. */
    protected Field[] getAllClassFields(Object object) {
        if (object == null) {
            return null;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Collections.addAll(fields, c.getDeclaredFields());
        }
        return fields.toArray(new Field[0]);
    }

    /** Static and transient fields are not part of an object's JSON. */
    protected boolean fieldAllowedForSerializeOrDeserialize(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }
}
