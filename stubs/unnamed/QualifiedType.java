// Stand-in for Firebase component plumbing (Firebase internals, not served): QualifiedType.
package unnamed;

/**
 * A component type, optionally narrowed by a qualifier annotation; equal pairs name the same
 * registered component.
 */
public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedType of(Class type) {
        return new QualifiedType(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QualifiedType)) {
            return false;
        }
        QualifiedType other = (QualifiedType) obj;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }

    /** Qualifier of a type registered without one. */
    public @interface Unqualified {
    }
}
