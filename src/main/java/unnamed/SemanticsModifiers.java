/*
 * Adds semantics to a LayoutInfo by wrapping the given function in an AppendedSemanticsElement,
 * passing false as the second argument, and returning what addElement gives back.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsModifiers {
    public static final AtomicInteger nextId = new AtomicInteger(0);

    public static LayoutInfo appendSemantics(LayoutInfo layoutInfo, ActionFunction actionFunction) {
        return layoutInfo.addElement(new AppendedSemanticsElement(actionFunction, false));
    }
}
