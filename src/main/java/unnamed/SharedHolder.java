/*
 * Shared instances created once when the class loads: a singleton, a PathSpec from
 * ColorSpaceUtils.create, and a SharedHelper.
 */
package unnamed;

public final class SharedHolder {

  public static final SharedHolder INSTANCE = new SharedHolder();

  public static final PathSpec DEFAULT_POOL = ColorSpaceUtils.create(7, null);
  public static final SharedHelper HELPER = new SharedHelper();
}
