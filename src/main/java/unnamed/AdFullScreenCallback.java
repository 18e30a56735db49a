/*
 * Subclasses FullScreenContentCallback with no overrides, so every callback keeps its base
 * behaviour.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
}
