// Stand-in for a Compose runtime internal (not served as a jar): the arguments of one recorded change operation.
package unnamed;

/** The int and object arguments of one recorded operation, read by index. */
public final class OperationArgs {
    public final int[] ints;
    public final Object[] objects;

    public OperationArgs(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public Object getObject(int index) {
        return objects[index];
    }
}
