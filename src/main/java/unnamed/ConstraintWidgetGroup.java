/*
 * Keeps child widgets in a growable array counted by childCount, adds them to a dependency group,
 * and rebuilds them through a widget map when copied. Only entries below childCount are ever read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ConstraintWidgetGroup extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    public final void addChild(LayoutWidget constraintWidget) {
        // Self and null are skipped, so a group never holds itself and copy drops children missing
        // from the map.
        if (constraintWidget == this || constraintWidget == null) {
            return;
        }
        int i = this.childCount + 1;
        LayoutWidget[] constraintWidgetArr = this.children;
        // Growth doubles the array: with 4 slots full, adding a fifth copies into 8 slots.
        if (i > constraintWidgetArr.length) {
            this.children = (LayoutWidget[]) Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        LayoutWidget[] constraintWidgetArr2 = this.children;
        int i2 = this.childCount;
        constraintWidgetArr2[i2] = constraintWidget;
        this.childCount = i2 + 1;
    }

    public final void addToSolver(int i, DependencyGroup group, ArrayList arrayList) {
        int i2 = 0;
        for (int i3 = 0; i3 < this.childCount; i3++) {
            LayoutWidget constraintWidget = this.children[i3];
            // Each child joins group.widgets once, and all children are added before any
            // dependents are collected.
            ArrayList arrayList2 = group.widgets;
            if (!arrayList2.contains(constraintWidget)) {
                arrayList2.add(constraintWidget);
            }
        }
        for (int i4 = 0; i4 < this.childCount; i4++) {
            IoUtils.collectDependents(this.children[i4], i, arrayList, group);
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void prepare() {
    }

    @Override
    public void copy(LayoutWidget constraintWidget, HashMap hashMap) {
        super.copy(constraintWidget, hashMap);
        ConstraintWidgetGroup constraintWidgetGroup = (ConstraintWidgetGroup) constraintWidget;
        // Resetting the count first makes the copy replace this group's children rather than
        // append to them; each source child is swapped for its counterpart in hashMap.
        this.childCount = 0;
        int i = constraintWidgetGroup.childCount;
        for (int i2 = 0; i2 < i; i2++) {
            addChild((LayoutWidget) hashMap.get(constraintWidgetGroup.children[i2]));
        }
    }
}
