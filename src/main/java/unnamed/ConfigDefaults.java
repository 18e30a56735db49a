/*
 * Exposes DEFAULTS, one ComposeState built from ConfigSourceB with flag false when the class first
 * loads.
 */
package unnamed;

public abstract class ConfigDefaults {
   public static final ComposeState DEFAULTS;

   static {
      ConfigSourceA sourceA = ConfigSourceA.INSTANCE;
      new ComposeState(sourceA, false, 446723454);
      ConfigSourceB sourceB = ConfigSourceB.INSTANCE;
      DEFAULTS = new ComposeState(sourceB, false, -877998884);
   }
}
