// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks): completes its Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> mTask = new Task<>();

    public TaskCompletionSource() {
    }

    /** The task is cancelled when the token is, unless it completed before. */
    public TaskCompletionSource(CancellationToken token) {
        token.whenCanceled(mTask::cancel);
    }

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

    /** Fails the task unless it is complete already; true when set. */
    public boolean trySetException(Exception e) {
        return mTask.complete(null, e);
    }
}
