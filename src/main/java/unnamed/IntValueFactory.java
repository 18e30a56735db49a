/*
 * Factory keyed by an integer level that builds a FixedIntervalTimer for that level.
 */
package unnamed;

public final class IntValueFactory implements Factory {
  public final int level;

  public IntValueFactory(final int level) {
    this.level = level;
  }

  /**
   * Ignores the state and builds a new timer on each call.
   */
  @Override
  public final Animation create(AnimationState2 state) {
    return new FixedIntervalTimer(this.level);
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof IntValueFactory && ((IntValueFactory) other).level == this.level;
  }

  /**
   * The level itself serves as the hash, which matches equals.
   */
  @Override
  public final int hashCode() {
    return this.level;
  }
}
