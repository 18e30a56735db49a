/*
 * Callback base with two hooks: completion and receiving one result object.
 */
package unnamed;

public abstract class ResultCallback2 {
    public abstract void onComplete();
    public abstract void onResult(Object result);
}
