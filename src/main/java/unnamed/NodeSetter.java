package unnamed;

/** Sets one property of an emitted node. */
public interface NodeSetter {
    void set(Object node, Object value);
}
