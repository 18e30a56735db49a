/*
 * Helpers over lazy item sequences: wrapping an iterator, taking the first element, starting a
 * sequence from a value that may be null, joining elements into a string, wrapping a sequence in a
 * filtered one, and collecting elements into a list. Each reads its input through an iterator, so
 * a sequence is traversed at most once per call.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FlowsKt extends SequencesBase {
    public static ItemSequence iteratorToFlow(Iterator iterator) {
        iterator.getClass();
        return new FlowBuilder(new IteratorSource(2, iterator));
    }

    public static Object firstOrNull(FilteredSequence sequence) {
        FileTreeIterator fileIterator = new FileTreeIterator(sequence);
        // An empty sequence gives null, which cannot be told apart from a sequence whose first
        // element is null.
        if (!fileIterator.hasNext()) {
            return null;
        }
        return fileIterator.next();
    }

    public static ItemSequence flowOfNullable(Object obj, Fn1 function1) {
        // A null value yields the empty sequence; otherwise a SearchSequence is built from a
        // source holding obj, together with function1.
        return obj == null ? EmptyFlow.INSTANCE : new SearchSequence(new ColorSelectCallback(6, obj), function1, 0);
    }

    public static String joinToString(ItemSequence flow, String str, DispatchFunction dispatchFunction, int i) throws IOException {
        // Bit 32 of i drops any given dispatchFunction, so null is passed on for every element.
        if ((i & 32) != 0) {
            dispatchFunction = null;
        }
        flow.getClass();
        StringBuilder sb = new StringBuilder();
        ((Appendable) sb).append((CharSequence) "");
        int i2 = 0;
        for (Iterator it = flow.iterator(); it.hasNext();) {
            Object obj = it.next();
            i2++;
            // The separator goes before each element after the first: a, b, c joined with ", "
            // gives "a, b, c".
            if (i2 > 1) {
                ((Appendable) sb).append((CharSequence) str);
            }
            SettingsSaver.appendElement(sb, obj, dispatchFunction);
        }
        ((Appendable) sb).append((CharSequence) "");
        return sb.toString();
    }

    public static FilteredSequence toChannelFlow(ItemSequence flow, Fn1 function1) {
        // The inner SearchSequence is created with mode 2, and the outer filter is given false and
        // an ElementTransform.
        return new FilteredSequence(new SearchSequence(flow, function1, 2), false, new ElementTransform(10));
    }

    public static List toList(ItemSequence flow) {
        Iterator it = flow.iterator();
        // An empty sequence gives the empty list, a single element gives a singleton list, and
        // only two or more elements build a new ArrayList.
        if (!it.hasNext()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return KotlinIntrinsics.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
