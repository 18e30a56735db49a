/*
 * Network holder whose link and address lists both start as the immutable Collections.EMPTY_LIST.
 */
package unnamed;

import android.net.Network;

import java.util.Collections;
import java.util.List;

public final class NetworkState {
    public Network network;
    public List links;
    public List addresses = links = Collections.EMPTY_LIST;
}
