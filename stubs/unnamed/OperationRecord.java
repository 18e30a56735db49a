// Stand-in for AndroidX Fragment's transition info of one operation (not served): the operation that an effect
// completes.
package unnamed;

public final class OperationRecord {
    public final androidx.fragment.app.g0 operation;

    public OperationRecord(androidx.fragment.app.g0 operation) {
        this.operation = operation;
    }
}
