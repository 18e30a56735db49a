/*
 * Binder interface contract whose DESCRIPTOR is built at runtime by replacing each '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverContract extends IInterface {

    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
