package unnamed;

/**
 * Represents a call stack frame that can return the frame of its caller.
 */
public interface CoroutineStackFrame {
    /**
     * Each call moves one frame outward toward the original caller.
     */
    public CoroutineStackFrame getCallerFrame();
}
