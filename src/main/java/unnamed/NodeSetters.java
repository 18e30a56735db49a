package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The layout node that layout composables emit, and the setters of its properties. */
public final class NodeSetters {
    /** A layout node: how it measures, its locals, key hash, modifier and child nodes. */
    public static final class Node {
        public Object measurePolicy;
        public LocalMap localMap;
        public int compoundKeyHash;
        public UiModifier modifier;
        public final List<Object> children = new ArrayList<>();
        /** What the node is (text, button, dialog...) and the values it shows or calls. */
        public final java.util.Map<String, Object> props = new java.util.HashMap<>();
    }

    public static final NodeConstructor CONSTRUCTOR = Node::new;
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> ((Node) node).measurePolicy = value;
    public static final NodeSetter SET_LOCAL_MAP = (node, value) -> ((Node) node).localMap = (LocalMap) value;
    public static final NodeUpdater SET_KEY_HASH = (node, value) -> ((Node) node).compoundKeyHash = (Integer) value;
    public static final NodeUpdater SET_MODIFIER = (node, value) -> ((Node) node).modifier = (UiModifier) value;

    private NodeSetters() {
    }
}
