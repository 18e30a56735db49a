/*
 * Passes both result lists and upgrade lists to ListResultHandler.handle for the owner, while
 * failures and the string form of onUpgrade are ignored. The size() and getClass() calls throw on
 * a null argument before anything else runs.
 */
package unnamed;

import com.lib.request.Request;

import java.util.ArrayList;

public final class ListRequestCallback implements Request.Callback {
    public final ListResultHandler owner;

    public ListRequestCallback(ListResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(Throwable e) {
    }

    @Override
    public final void onResult(ArrayList uris) {
        uris.size();
        ListResultHandler.handle(this.owner, uris);
    }

    @Override
    public final void onUpgrade(ArrayList uris) {
        uris.size();
        ListResultHandler.handle(this.owner, uris);
    }

    @Override
    public final void onUpgrade(String error) {
        error.getClass();
    }
}
