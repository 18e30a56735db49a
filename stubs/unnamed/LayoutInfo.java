// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): LayoutInfo.
package unnamed;

/**
 * A chain of layout modifier elements: combined left to right, folded over, or tested with a
 * predicate on every element.
 */
public interface LayoutInfo {
    LayoutInfo combine(LayoutInfo other);

    boolean matchesAll(ActionFunction predicate);

    Object fold(Object initial, TwoArgFunction operation);
}
