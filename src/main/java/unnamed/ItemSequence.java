package unnamed;

import kotlin.sequences.Sequence;

/** A lazily iterated sequence of items: Kotlin's Sequence as its callers name it. */
public interface ItemSequence extends Sequence {
}
