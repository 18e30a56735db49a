package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A small composer: every group keeps its own slots, child groups and emitted node between passes,
 * so a group whose key is the same as last pass finds its remembered values again, and a group
 * with a new key starts empty (inserting). It never skips: every pass recomposes in full.
 */
public class AppComposer implements ComposerHandle {
    /** The composition this composer fills; observerHolder is handed to child contexts. */
    public static final class Composition {
        public final Object observerHolder;

        public Composition(Object observerHolder) {
            this.observerHolder = observerHolder;
        }
    }

    private static final class Group {
        final int key;
        final int index;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        RestartScope scope;
        int slotCursor;
        int childCursor;
        int savedHash;
        boolean savedInserting;

        Group(int key, int index) {
            this.key = key;
            this.index = index;
        }
    }

    public final Composition composition;
    public final GroupWriter writer = new GroupWriter();
    public final boolean collectParameterInfo;
    public final boolean collectSourceInfo;
    public boolean inserting;
    public int compoundKeyHash;

    private final LocalMap locals;
    private final Group root;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Object> nodes = new ArrayDeque<>();
    private final NodeSetters.Node rootNode = new NodeSetters.Node();

    public AppComposer(LocalMap locals, Composition composition) {
        this.locals = locals;
        this.composition = composition;
        this.collectParameterInfo = false;
        this.collectSourceInfo = false;
        this.root = new Group(0, writer.addGroup(0, -1));
    }

    /** Starts a pass from the root; the root node collects the top-level nodes. */
    public void startComposition() {
        groups.clear();
        nodes.clear();
        rootNode.children.clear();
        root.slotCursor = 0;
        root.childCursor = 0;
        groups.push(root);
        nodes.push(rootNode);
        inserting = false;
        compoundKeyHash = 0;
        writer.currentGroup = root.index;
    }

    public NodeSetters.Node getRootNode() {
        return rootNode;
    }

    private Group current() {
        return groups.peek();
    }

    public void startGroup(int key, Object dataKey) {
        Group parent = current();
        Group group = null;
        if (!inserting && parent.childCursor < parent.children.size()) {
            Group old = parent.children.get(parent.childCursor);
            if (old.key == key) {
                group = old;
            }
        }
        boolean wasInserting = inserting;
        if (group == null) {
            group = new Group(key, writer.addGroup(key, parent.index));
            if (parent.childCursor < parent.children.size()) {
                parent.children.set(parent.childCursor, group);
            } else {
                parent.children.add(group);
            }
            inserting = true;
        }
        parent.childCursor++;
        group.savedHash = compoundKeyHash;
        group.savedInserting = wasInserting;
        group.slotCursor = 0;
        group.childCursor = 0;
        compoundKeyHash = Integer.rotateLeft(compoundKeyHash, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        groups.push(group);
        writer.currentGroup = group.index;
    }

    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public AppComposer startRestartGroup(int key) {
        startGroup(key, null);
        Group group = current();
        if (group.scope == null) {
            group.scope = new RestartScope();
        }
        return this;
    }

    /** Closes the current group; for a node group the node is closed too. */
    public void endGroup(boolean node) {
        Group group = groups.pop();
        // Slots and children not reached this pass belong to code that no longer runs.
        while (group.children.size() > group.childCursor) {
            group.children.remove(group.children.size() - 1);
        }
        while (group.slots.size() > group.slotCursor) {
            group.slots.remove(group.slots.size() - 1);
        }
        if (node) {
            nodes.pop();
        }
        compoundKeyHash = group.savedHash;
        inserting = group.savedInserting;
        writer.currentGroup = current().index;
    }

    /** Ends a restart group; its scope is returned so the caller can set the block that reruns it. */
    public RestartScope endRestartGroup() {
        RestartScope scope = current().scope;
        endGroup(false);
        return scope;
    }

    public boolean isSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        Group group = current();
        group.slotCursor = group.slots.size();
        group.childCursor = group.children.size();
    }

    /**
     * The next slot of the current group. While inserting there is none: EMPTY is returned and
     * the cursor stays, so the following updateValue adds the slot.
     */
    public Object nextSlot() {
        Group group = current();
        if (inserting) {
            return ComposeConstants.EMPTY;
        }
        Object value = group.slotCursor < group.slots.size() ? group.slots.get(group.slotCursor) : ComposeConstants.EMPTY;
        group.slotCursor++;
        return value;
    }

    /** While inserting, adds a slot; otherwise replaces the slot that nextSlot read last. */
    public void updateValue(Object value) {
        Group group = current();
        if (inserting) {
            group.slots.add(group.slotCursor++, value);
            return;
        }
        int index = group.slotCursor - 1;
        while (group.slots.size() <= index) {
            group.slots.add(ComposeConstants.EMPTY);
        }
        group.slots.set(index, value);
    }

    public Object rememberedValue() {
        return nextSlot();
    }

    public void updateRememberedValue(Object value) {
        updateValue(value);
    }

    public boolean changed(Object value) {
        if (inserting || !Objects.equals(nextSlot(), value)) {
            updateValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        if (inserting || nextSlot() != value) {
            updateValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    /** The value provided for the local, or its default. */
    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public void startNode() {
        startGroup(125, null);
    }

    public void createNode(NodeConstructor constructor) {
        Object node = constructor.create();
        current().node = node;
        Object parent = nodes.peek();
        if (parent instanceof NodeSetters.Node) {
            ((NodeSetters.Node) parent).children.add(node);
        }
        nodes.push(node);
    }

    public void useNode() {
        Object node = current().node;
        if (node instanceof NodeSetters.Node) {
            ((NodeSetters.Node) node).children.clear();
        }
        Object parent = nodes.peek();
        if (parent instanceof NodeSetters.Node) {
            ((NodeSetters.Node) parent).children.add(node);
        }
        nodes.push(node);
    }

    public Object getCurrentNode() {
        return nodes.peek();
    }

    /** Runs the setter on the node being composed. */
    public void apply(Object value, NodeSetter setter) {
        setter.set(nodes.peek(), value);
    }
}
