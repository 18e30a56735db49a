package unnamed;

/**
 * Something running that can be stopped.
 */
public interface ServiceController {
    void stop();
}
