// Stand-in for com.google.android.gms.tasks.Tasks (Play services Tasks): makes finished tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /** A task that completes, with the given tasks, once every one of them has completed. */
    public static Task<java.util.List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        TaskCompletionSource<java.util.List<Task<?>>> source = new TaskCompletionSource<>();
        java.util.List<Task<?>> list = java.util.Arrays.asList(tasks);
        java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            source.setResult(list);
        }
        for (Task<?> task : tasks) {
            task.addOnCompleteListener(done -> {
                if (left.decrementAndGet() == 0) {
                    source.setResult(list);
                }
            });
        }
        return source.getTask();
    }

    /** A task that succeeds once every given task has succeeded, or fails with the first failure. */
    public static Task<Void> whenAll(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        whenAllComplete(tasks).addOnCompleteListener(all -> {
            for (Task<?> task : tasks) {
                if (!task.isSuccessful()) {
                    source.setException(task.getException());
                    return;
                }
            }
            source.setResult(null);
        });
        return source.getTask();
    }
}
