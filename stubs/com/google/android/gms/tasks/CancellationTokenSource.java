// Stand-in for com.google.android.gms.tasks.CancellationTokenSource (Play services Tasks): hands out a token
// and cancels it; tasks created with the token are cancelled with it.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.cancel();
    }
}
