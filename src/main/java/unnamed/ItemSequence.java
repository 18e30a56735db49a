package unnamed;

import kotlin.sequences.Sequence;

/** A lazily iterated sequence of items: Kotlin's Sequence as the decompiled code names it. */
public interface ItemSequence extends Sequence {
}
