// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.unity3d.mediation.rewarded.LevelPlayReward;

public class hm {

    public static void k(hm ad, LevelPlayReward reward) {
    }
}
