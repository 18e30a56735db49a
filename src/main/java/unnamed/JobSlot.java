package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds at most one running job; a new job takes the slot over from the previous one. */
public final class JobSlot {
    public final AtomicReference current = new AtomicReference();
}
