package unnamed;

/**
 * Companion object of ClockFreeStyleBean (holds nothing that is called).
 */
public final class BeanCompanion {
}
