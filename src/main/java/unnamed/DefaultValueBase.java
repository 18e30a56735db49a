/*
 * Abstract context element built with null, sharing one DefaultStyle instance.
 */
package unnamed;

public abstract class DefaultValueBase extends ContextElement {
    public static final DefaultStyle defaultInstance = new DefaultStyle(29);

    protected DefaultValueBase() {
        super(null);
    }
}
