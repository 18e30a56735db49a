// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks): completes its Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> mTask = new Task<>();

    public Task<TResult> getTask() {
        return mTask;
    }

    public void setResult(TResult result) {
        if (!mTask.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Sets the result unless the task is complete already; true when set. */
    public boolean trySetResult(TResult result) {
        return mTask.complete(result, null);
    }

    public void setException(Exception e) {
        if (!mTask.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
