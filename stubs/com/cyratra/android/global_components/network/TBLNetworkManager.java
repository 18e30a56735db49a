// Stand-in for com.cyratra.android.global_components.network.TBLNetworkManager (news SDK, not served
// here): the SDK's server connection, which is not rebuilt.
package com.cyratra.android.global_components.network;

public class TBLNetworkManager {
}
