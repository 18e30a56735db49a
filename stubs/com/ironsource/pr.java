// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class pr {

    public static void i(pr ad, IronSourceError error) {
    }
}
