// Stand-in for com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo (news SDK,
// not served here): there is no advertising id.
package com.cyratra.android.global_components.advertisingid;

public class TBLAdvertisingIdInfo {
}
