/*
 * A predicate over a BaseNode; matches returns true when the request passes this filter.
 */
package unnamed;

public interface RequestFilter {
    boolean matches(BaseNode request);
}
