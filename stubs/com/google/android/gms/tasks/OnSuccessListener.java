// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services Tasks): called when a Task completes.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
