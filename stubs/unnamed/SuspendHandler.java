// Stand-in for Jetpack Compose runtime/layout pieces (Compose internals, not served as jars): SuspendHandler.
package unnamed;

/**
 * Runs a timed suspending block for one frame time; returns the result or the suspension marker.
 */
public interface SuspendHandler {
    Object process(long time, TimedSuspendBlock block, SuspendContinuation continuation);
}
