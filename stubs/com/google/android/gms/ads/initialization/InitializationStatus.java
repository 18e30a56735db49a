// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK): the outcome
// of MobileAds.initialize; the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
