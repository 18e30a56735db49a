// Stand-in for androidx.work.WorkerParameters (AndroidX WorkManager): the parameters a Worker is made with.
package androidx.work;

public final class WorkerParameters {
}
