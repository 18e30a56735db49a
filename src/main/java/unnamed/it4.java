/*
 * Saves the resumed result, sets label's sign bit, and re-enters SuspendOps.execute with this
 * continuation.
 */
package unnamed;

public final class it4 extends SuspendContinuationBase {
  public TaskState savedState;

  public Object result;

  public int label;

  public it4(ContinuationHandle completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label = label | Integer.MIN_VALUE;
    return SuspendOps.execute(null, this);
  }
}
