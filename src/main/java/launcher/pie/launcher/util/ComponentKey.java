/*
 * Pairs a component with a user as a map key. Both fields are final, so the hash is computed once
 * at construction and always agrees with equals.
 */
package launcher.pie.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An app component of one user, usable as a map key.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;
    private final int mHashCode;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
        // The hash combines both fields, the same ones that equals compares.
        mHashCode = java.util.Arrays.hashCode(new Object[] {componentName, user});
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        // componentName must not be null because equals is called on it, while user may be null on
        // either side.
        return other.componentName.equals(componentName) && java.util.Objects.equals(other.user, user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user;
    }
}
