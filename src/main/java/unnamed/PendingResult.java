package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A result that is completed later (kotlinx's CompletableDeferred under the name the decompiled code uses). */
public interface PendingResult extends CompletableDeferred {
}
