/*
 * Pairs a Mutex with an optional, changeable Subscriber, and compares and hashes instances by
 * both.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class Dependency {

    public final Mutex mutex;
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    /**
     * The mutex must be the very same object (==), while the subscribers are compared by value,
     * and two nulls count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Dependency) {
                Dependency dep = (Dependency) other;
                if (this.mutex == dep.mutex && KotlinIntrinsics.areEqual(this.subscriber, dep.subscriber)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Equals 31 × the mutex hash plus the subscriber hash, with 0 for null; since subscriber can
     * change after construction, the hash changes with it.
     */
    @Override
    public final int hashCode() {
        int i = this.mutex.hashCode() * 31;
        Subscriber sub = this.subscriber;
        return i + (sub == null ? 0 : sub.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
