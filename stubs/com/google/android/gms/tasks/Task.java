// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks, not served as a jar here): the result of
// an asynchronous operation; listeners added to it run on the main thread once it completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;
    private boolean mCanceled;

    Task() {
    }

    public boolean isComplete() {
        return mComplete;
    }

    public boolean isSuccessful() {
        return mComplete && !mCanceled && mException == null;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public TResult getResult() {
        if (!mComplete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (mException != null) {
            throw new RuntimeException(mException);
        }
        return mResult;
    }

    public Exception getException() {
        return mException;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenDone(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenDone(() -> {
            if (isSuccessful()) {
                listener.onSuccess(mResult);
            }
        });
    }

    /** Runs the continuation on the executor once this task completes; its value completes the returned task. */
    public <R> Task<R> continueWith(java.util.concurrent.Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                source.setResult(continuation.then(this));
            } catch (Exception e) {
                source.setException(e);
            }
        }));
        return source.getTask();
    }

    /** Like continueWith, but the returned task completes with the task that the continuation hands back. */
    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                Task<R> next = continuation.then(this);
                next.whenDone(() -> {
                    if (next.isSuccessful()) {
                        source.setResult(next.mResult);
                    } else {
                        source.setException(next.getException());
                    }
                });
            } catch (Exception e) {
                source.setException(e);
            }
        }));
        return source.getTask();
    }

    private synchronized Task<TResult> whenDone(Runnable callback) {
        if (mComplete) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            mPending.add(callback);
        }
        return this;
    }

    /** Completes the task as cancelled, with no result and no exception; false when already complete. */
    synchronized boolean cancel() {
        if (mComplete) {
            return false;
        }
        mCanceled = true;
        return complete(null, null);
    }

    synchronized boolean complete(TResult result, Exception exception) {
        if (mComplete) {
            return false;
        }
        mComplete = true;
        mResult = result;
        mException = exception;
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable callback : mPending) {
            main.post(callback);
        }
        mPending.clear();
        return true;
    }
}
