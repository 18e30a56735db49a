/*
 * Base class whose two checks both report false unless a subclass overrides them.
 */
package unnamed;

public abstract class FeatureSupport {
  public boolean isSupported() {
    return false;
  }

  public boolean isSupportedFor(int[] values) {
    return false;
  }
}
