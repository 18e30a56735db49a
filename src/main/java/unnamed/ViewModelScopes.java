package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One coroutine scope per view model, for its background work (file and network jobs run on the
 * IO dispatcher); a view model that calls cancel when it is cleared ends its jobs.
 */
public final class ViewModelScopes {
    private static final WeakHashMap<ViewModel, CoroutineScope> scopes = new WeakHashMap<>();

    private ViewModelScopes() {
    }

    public static synchronized CoroutineScope scopeOf(ViewModel viewModel) {
        CoroutineScope scope = scopes.get(viewModel);
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
            scopes.put(viewModel, scope);
        }
        return scope;
    }

    public static synchronized void cancel(ViewModel viewModel) {
        CoroutineScope scope = scopes.remove(viewModel);
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }
}
