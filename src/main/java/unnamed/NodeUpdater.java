package unnamed;

/** A node setter that runs again whenever its value changes. */
public interface NodeUpdater extends NodeSetter {
}
