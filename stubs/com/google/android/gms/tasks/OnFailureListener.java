// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services Tasks): called when a Task completes.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
