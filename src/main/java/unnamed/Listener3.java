package unnamed;

/**
 * Listener kept in a registration set; removeCallback takes it out.
 */
public interface Listener3 {
}
