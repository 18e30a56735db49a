/*
 * Holds one packed ARGB int as a ColorSpec; toString prints "#" plus eight lowercase hex digits,
 * e.g. "#ff000000".
 */
package unnamed;

public final class ArgbColor extends ColorSpec {
  public static final ArgbColor BLACK = new ArgbColor(0xFF000000);
  public static final ArgbColor TRANSPARENT = new ArgbColor(0x00000000);

  public final int argb;

  public ArgbColor(int pVal) {
    argb = pVal;
  }

  @Override
  public final String toString() {
    return String.format("#%08x", argb);
  }
}
