// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (ironSource ad SDK): a native ad
// that never loads; its listener hooks do nothing.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {

    public static void d(LevelPlayNativeAd ad, AdInfo info) {
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }

    public static void f(LevelPlayNativeAd ad, AdInfo info) {
    }
}
