// Stand-in for Play services' RemoteCall (play-services-base, not served): a call run against a connected client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one call on a client and completes the given source with its result. */
public interface RemoteCall {
    void h(Api.AnyClient client, TaskCompletionSource taskCompletionSource);
}
