// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class qm {

    public static void k(qm ad, LevelPlayAdInfo info) {
    }
}
