// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class ck {

    public static void c(InitListener listener) {
    }
}
