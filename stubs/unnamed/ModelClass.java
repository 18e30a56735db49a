// Stand-in for a Kotlin/AndroidX internal (not served as a jar): the class of a view model.
package unnamed;

/** A view model class; makes instances through its no-argument constructor. */
public final class ModelClass {
    public final Class<? extends tb5> jClass;

    public ModelClass(Class<? extends tb5> jClass) {
        this.jClass = jClass;
    }

    public tb5 newInstance() {
        try {
            return jClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + jClass, e);
        }
    }
}
