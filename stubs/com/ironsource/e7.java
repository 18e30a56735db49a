// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class e7 {

    public static void b(IronSourceError error, e7 listener) {
    }
}
