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

    Task() {
    }

    public boolean isComplete() {
        return mComplete;
    }

    public boolean isSuccessful() {
        return mComplete && mException == null;
    }

    public boolean isCanceled() {
        return false;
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

    private synchronized Task<TResult> whenDone(Runnable callback) {
        if (mComplete) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            mPending.add(callback);
        }
        return this;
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
