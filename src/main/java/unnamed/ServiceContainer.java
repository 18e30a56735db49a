package unnamed;

/** The components registered in the app, as a component factory sees them: looked up by qualified type. */
public interface ServiceContainer {
    /** The component registered under the type and qualifier, or null when there is none. */
    Object getQualified(QualifiedType type);
}
