// Stand-in for an internal class of the ironSource ad SDK (obfuscated); inert, does nothing visible.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public class mv {

    public static void c(TestSuiteActivity activity, LevelPlayBannerAdView banner) {
    }
}
