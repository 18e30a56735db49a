/*
 * Ties a TaskScope's lifetime to a tracked value: when the value is forgotten or abandoned, the
 * scope is cancelled with a new ScopeLeftException; being remembered does nothing.
 */
package unnamed;

public final class ActionCallbacks implements TrackedValue {
    public final TaskScope host;

    public ActionCallbacks(TaskScope host) {
        this.host = host;
    }

    @Override
    public final void onForgotten() {
        ScopeLeftException cause = new ScopeLeftException();
        CollectionUtils2.cancel(this.host, cause);
    }

    @Override
    public final void onAbandoned() {
        ScopeLeftException cause = new ScopeLeftException();
        CollectionUtils2.cancel(this.host, cause);
    }

    @Override
    public final void onRemembered() {
    }
}
