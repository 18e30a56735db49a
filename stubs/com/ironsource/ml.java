// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class ml {

    public static void b(LevelPlayAdError error, ml ad) {
    }

    public static void q(ml ad, String message) {
    }

    public static void j(boolean positive, LevelPlayAdInfo info, ml ad) {
    }
}
