package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The elements of another sequence whose predicate result equals sendWhen (true keeps matches, false drops them). */
public class FilteredSequence implements ItemSequence {
    public final ItemSequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteredSequence(ItemSequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
