/*
 * Implements a read-only sorted set over a FixedList that must already be sorted by the comparator
 * passed to the superclass, which the code reads back as elementOrder. Every lookup
 * binary-searches that list. The navigation methods turn the search result into a cut index that
 * splits the list into elements before and after the probe. Comparisons against another set walk
 * both sets in step when they share the comparator, and fall back to per-element checks otherwise.
 * Array and view queries pass straight through to the list, and subSet builds new instances over
 * sublists of it.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedSetImpl extends SortedSetBase {
    /**
     * Shared empty instance under the default ordering; subSet returns it for empty ranges when
     * the comparator is that same ordering.
     */
    public static final ImmutableSortedSetImpl EMPTY = new ImmutableSortedSetImpl(FixedArrayList.EMPTY, DefaultOrdering.INSTANCE);
    /**
     * Sorted by elementOrder; binarySearch results mean something only while that holds.
     */
    public final transient FixedList elements;

    public ImmutableSortedSetImpl(FixedList elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final FixedList elementList() {
        return elements;
    }

    /**
     * Uses the cut that keeps an equal element on the right, so a match is returned itself. With
     * [10, 20, 30], ceiling(20) yields 20, and ceiling(25) gets insertion point 2 and yields 30. A
     * cut equal to size means every element is smaller, giving null.
     */
    @Override
    public final Object ceiling(Object obj) {
        int cutIndex = cutIndex(obj, true);
        if (cutIndex == this.elements.size()) {
            return null;
        }
        return this.elements.get(cutIndex);
    }

    /**
     * Null is never a member. A comparator that cannot handle the probe's type throws
     * ClassCastException, which is reported as absent instead of propagating.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            if (Collections.binarySearch(this.elements, obj, this.elementOrder) >= 0) {
                return true;
            }
            return false;
        } catch (ClassCastException unused) {
            return false;
        }
    }

    /**
     * When both sides share the comparator and the other has at least two elements, one merge pass
     * replaces repeated searches. This set's cursor skips smaller elements, an equal element
     * consumes the other side's item, and a larger own element or running out of own elements
     * means that item is missing. For [10, 20, 30] against [20, 30]: 10 is skipped, 20 and 30
     * match, the other side ends, and the result is true.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        // A SetBackedCollection is replaced by its set so the comparator check sees the underlying
        // ordering.
        if (collection instanceof SetBackedCollection) {
            collection = ((SetBackedCollection) collection).asSet();
        }
        if (MiscUtils2.hasSameComparator(this.elementOrder, collection) && collection.size() > 1) {
            ReadOnlyListIterator own = elementIterator();
            Iterator it = collection.iterator();
            IndexedIterator cursor = (IndexedIterator) own;
            // An empty set facing at least two elements fails at once.
            if (!cursor.hasNext()) {
                return false;
            }
            Object next = it.next();
            Object next2 = cursor.next();
            while (true) {
                try {
                    int compare = this.elementOrder.compare(next2, next);
                    if (compare < 0) {
                        if (!cursor.hasNext()) {
                            return false;
                        }
                        next2 = cursor.next();
                    } else if (compare == 0) {
                        if (!it.hasNext()) {
                            return true;
                        }
                        next = it.next();
                    } else if (compare > 0) {
                        return false;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
        } else {
            // A different ordering or at most one element defers to the superclass check.
            return super.containsAll(collection);
        }
    }

    @Override
    public final int copyTo(Object[] objArr) {
        return this.elements.copyTo(objArr);
    }

    /**
     * Iterates the reversed view from its index 0, which walks from the largest element down.
     */
    @Override
    public final Iterator descendingIterator() {
        return this.elements.reverseView().listIterator(0);
    }

    /**
     * Sets of unequal size differ, and two empty sets are equal whatever their comparators. With a
     * different comparator, equal size plus containsAll decides. With the same comparator both
     * iterators yield elements in the same order, so a lockstep walk compares them pairwise and
     * stops at the first null or non-zero comparison. Incomparable elements, or the other set
     * running out early, give false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        if (this.elements.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        if (!MiscUtils2.hasSameComparator(this.elementOrder, set)) {
            return containsAll(set);
        }
        Iterator it = set.iterator();
        try {
            ReadOnlyListIterator own = elementIterator();
            while (true) {
                IndexedIterator cursor = (IndexedIterator) own;
                if (!cursor.hasNext()) {
                    return true;
                }
                Object next = cursor.next();
                Object next2 = it.next();
                if (next2 != null) {
                    if (this.elementOrder.compare(next, next2) != 0) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return false;
        } catch (ClassCastException | NoSuchElementException unused) {
            return false;
        }
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    /**
     * cutIndexOf puts an equal element on the left, so subtracting one lands on it. With [10, 20,
     * 30], floor(20) gives cut 2 and index 1, which is 20. floor(5) gives cut 0 and index -1,
     * meaning nothing is at or below the probe.
     */
    @Override
    public final Object floor(Object obj) {
        int cutIndexOf = cutIndexOf(obj, true) - 1;
        if (cutIndexOf == -1) {
            return null;
        }
        return this.elements.get(cutIndexOf);
    }

    /**
     * Backing-array queries are delegated so this set reports the same storage range as its list.
     */
    @Override
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final int backingArrayEnd() {
        return this.elements.backingArrayEnd();
    }

    /**
     * Uses the cut that puts an equal element on the left, so on [10, 20, 30] higher(20) returns
     * 30, and higher(30) reaches size and returns null.
     */
    @Override
    public final Object higher(Object obj) {
        int cutIndex = cutIndex(obj, false);
        if (cutIndex == this.elements.size()) {
            return null;
        }
        return this.elements.get(cutIndex);
    }

    @Override
    public final int backingArrayStart() {
        return this.elements.backingArrayStart();
    }

    @Override
    public final boolean isView() {
        return this.elements.isView();
    }

    @Override
    public final ReadOnlyListIterator elementIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            return this.elements.get(this.elements.size() - 1);
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    /**
     * Equal elements stay right of this cut, so lower(20) on [10, 20, 30] gets cut 1 and returns
     * 10.
     */
    @Override
    public final Object lower(Object obj) {
        int cutIndexOf = cutIndexOf(obj, false) - 1;
        if (cutIndexOf == -1) {
            return null;
        }
        return this.elements.get(cutIndexOf);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    /**
     * Returns how many elements sort before the probe, counting an exact match as before when z is
     * true. A miss decodes binarySearch's -(insertion point)-1 with bitwise complement, so -3
     * becomes 2. Calling getClass first makes a null probe throw NullPointerException before
     * searching.
     */
    public final int cutIndexOf(Object obj, boolean z) {
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.elements, obj, this.elementOrder);
        return binarySearch >= 0 ? z ? binarySearch + 1 : binarySearch : ~binarySearch;
    }

    /**
     * Same search as cutIndexOf with the flag's meaning swapped: z true leaves a match right of
     * the cut, and z false steps past it.
     */
    public final int cutIndex(Object obj, boolean z) {
        obj.getClass();
        int binarySearch = Collections.binarySearch(this.elements, obj, this.elementOrder);
        if (binarySearch >= 0) {
            return z ? binarySearch : binarySearch + 1;
        }
        return ~binarySearch;
    }

    /**
     * Takes a half-open index range. The full range returns this instance, so subSet(0, size)
     * allocates nothing. A non-empty range wraps a sublist of the same elements with the same
     * comparator.
     */
    public final ImmutableSortedSetImpl subSet(int fromIndex, int toIndex) {
        if (fromIndex == 0 && toIndex == this.elements.size()) {
            return this;
        }
        if (fromIndex < toIndex) {
            return new ImmutableSortedSetImpl(this.elements.subList(fromIndex, toIndex), this.elementOrder);
        }
        // An empty range keeps the comparator unless it is the default ordering.
        if (DefaultOrdering.INSTANCE != this.elementOrder) {
            return new ImmutableSortedSetImpl(FixedArrayList.EMPTY, this.elementOrder);
        }
        return EMPTY;
    }
}
