package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A result that is completed later (kotlinx's CompletableDeferred under the name its callers use). */
public interface PendingResult extends CompletableDeferred {
}
