package unnamed;

/** Base of the sequence helper class FlowsKt (Kotlin's sequence functions split over several classes). */
public abstract class SequencesBase {
}
