/*
 * Fetches a token and flushes pending work, with both jobs run as Tasks on the given executor. On
 * API 24 and up, while the user is still locked, neither job runs: fetchToken returns an already
 * completed task and flushPending does nothing. The token store is built lazily from the context
 * and name on first use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TokenFetcher implements TokenProvider, TokenFlusher {
    public final Context context;
    public final Set pendingSet;
    public final Executor executor;
    public final ProvidedValue settingsSource;
    public final LazyValue tokenStore;

    public TokenFetcher(Context context, String name, Set pending, ProvidedValue settingsProvider, Executor executor) {
        this.context = context;
        this.pendingSet = pending;
        this.executor = executor;
        this.settingsSource = settingsProvider;
        // The store is not created until first use, so constructing this object does no storage
        // work.
        this.tokenStore = new LazyValue(() -> {
            return new TokenStoreImpl(context, name);
        });
    }

    @Override
    public final Task fetchToken() {
        // Below API 24 the locked check is skipped and the call always runs.
        if (Build.VERSION.SDK_INT >= 24 ? !FileUtils.isUserUnlocked2(this.context) : false) {
            return Tasks.forResult("");
        }
        FetchTokenCall fetchTokenCall = new FetchTokenCall(1, this);
        return Tasks.call(this.executor, fetchTokenCall);
    }

    @Override
    public final void flushPending() {
        // An empty pending set schedules nothing. The tasks made in this method are not returned,
        // so callers cannot wait on them.
        if (this.pendingSet.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= 24 ? !FileUtils.isUserUnlocked2(this.context) : false) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new FlushTask(1, this));
        }
    }
}
