/*
 * Two slot-table operations share this class, picked by variant. insertIndexOp (variant 0, one int
 * and one object) resolves an anchored group in the SlotWriter to a GroupNode and inserts it into
 * the applier's current node at the given index. updateValueOp (variant 1, one int and two
 * objects) writes a value into a slot of an anchored group and then deals with the value it
 * displaced. The two name methods label the arguments each variant reads.
 */
package unnamed;

import java.util.ArrayList;

public final class InsertOperation extends SlotOperation {
    public static final InsertOperation insertIndexOp = new InsertOperation(1, 1, 0);
    public static final InsertOperation updateValueOp = new InsertOperation(1, 2, 1);
    public final int variant;

    public InsertOperation(int intCount, int objectCount, int variant) {
        super(intCount, objectCount);
        this.variant = variant;
    }

    @Override
    public final void apply(OperationArgs arg, Applier applier, SlotWriter slotWriter, ChangeList changeList2) {
        // Variant 0 is the insert; every other variant runs the slot update.
        switch (variant) {
            case 0: {
                Anchor groupAnchor = (Anchor) arg.getObject(0);
                int insertIndex = arg.getInt(0);
                applier.q();
                groupAnchor.getClass();
                // The anchor becomes a group index through slotWriter.c, and the object that w
                // returns for it must be a GroupNode or the cast throws.
                GroupNode pendingNodeFromAnchor = (GroupNode) slotWriter.w(slotWriter.c(groupAnchor));
                ((GroupNode) applier.c).insertChild(insertIndex, pendingNodeFromAnchor);
                return;
            }
            default: {
                Object obj = arg.getObject(0);
                Anchor groupAnchor = (Anchor) arg.getObject(1);
                int groupSlotIndex = arg.getInt(0);

                // When the value being written is a SlotRecord, its value is appended to
                // changeList2.b.
                if (obj instanceof SlotRecord) {
                    TrackedValue trackedValue = ((SlotRecord) obj).value;
                    ((ArrayList) changeList2.b).add(trackedValue);
                }
                int anchorIndex = slotWriter.c(groupAnchor);
                int slotIndex = slotWriter.g(slotWriter.F(anchorIndex, groupSlotIndex));
                Object[] slotsToReplace = slotWriter.c;
                Object replacedSlotValue = slotsToReplace[slotIndex];
                // The new value is stored first and the old one is only examined afterwards, so
                // whatever it is, it is already out of the table.
                slotsToReplace[slotIndex] = obj;
                if (replacedSlotValue instanceof SlotRecord) {
                    int index = slotWriter.o() - slotWriter.F(anchorIndex, groupSlotIndex);
                    SlotRecord tmpSlotRecord = (SlotRecord) replacedSlotValue;
                    Anchor anch = tmpSlotRecord.anchor;
                    int anchrIdx = -1;
                    int anchrEndIdx = -1;
                    // Without a usable anchor (null, or a() false), both range values stay -1 when
                    // passed to j.
                    if (anch != null && anch.a()) {
                        anchrIdx = slotWriter.c(anch);
                        int totalGrpSltCnt = slotWriter.o();
                        int[] ints = slotWriter.b;
                        int ndStrtIdx = slotWriter.q(anchrIdx) + anchrIdx;
                        int gpSltCnt = slotWriter.f(slotWriter.p(ndStrtIdx), ints);
                        int tmpAnchrEndIdx = totalGrpSltCnt - gpSltCnt;
                        anchrEndIdx = tmpAnchrEndIdx;
                    }
                    SlotRecord slotRecord2 = tmpSlotRecord;
                    changeList2.j(index, anchrIdx, anchrEndIdx, slotRecord2.value);
                } else if (replacedSlotValue instanceof Disposable) {
                    Disposable disposableObve = (Disposable) replacedSlotValue;
                    disposableObve.release();
                }
            }
        }
    }

    @Override
    public final String getFirstParamName(int i) {
        switch (variant) {
            case 0:
                // insertIndexOp — first param is the insertion index
                return i == 0 ? "insertIndex" : super.getFirstParamName(i);
            default:
                // updateValueOp — first param is the slot index to replace
                return i == 0 ? "groupSlotIndex" : super.getFirstParamName(i);
        }
    }

    @Override
    public final String getParamName(int i) {
        switch (variant) {
            case 0:
                return i == 0 ? "groupAnchor" : super.getParamName(i);
            default:
                if (i == 0) return "value";
                if (i == 1) return "anchor";
                return super.getParamName(i);
        }
    }
}
