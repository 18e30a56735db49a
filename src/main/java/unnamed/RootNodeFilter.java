/*
 * Request filter that matches only nodes without a parent; toString shows it as "root".
 */
package unnamed;

public final class RootNodeFilter implements RequestFilter {
    @Override
    public final boolean matches(BaseNode request) {
        return request.parent == null;
    }

    @Override
    public final String toString() {
        return "root";
    }
}
