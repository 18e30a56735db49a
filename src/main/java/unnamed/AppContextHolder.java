/*
 * Passes the given Context to the superclass, calls its getPackageManager, then keeps it in a
 * public final field.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder extends ObfuscatedBillingHolder {

  public final Context context;

  public AppContextHolder(Context context) {
    super(context);
    context.getPackageManager();
    this.context = context;
  }
}
