/*
 * Acts as a drag-and-drop target that passes each drag callback on to the descendant target
 * currently under the pointer. onMoved keeps or replaces that target and issues the matching
 * enter, move and exit calls. The drop, enter, exit and end callbacks are forwarded to whichever
 * target is current, and detaching or exiting clears it.
 */
package unnamed;

import android.view.DragEvent;

public final class DragTargetNode extends DragTargetBase implements DragTarget {
    /**
     * The descendant target currently receiving drag events, or null when there is none; onMoved
     * replaces it, and onDetach and onExited clear it.
     */
    public DragTargetNode parent;

    @Override
    public final Object getTraverseKey() {
        return ComposerKeys.dragTargetKey;
    }

    @Override
    public final void onDetach() {
        this.parent = null;
    }

    /**
     * The drop result comes from the current target; with no target it is false.
     */
    public final boolean onDrop(AccessibilityVirtualHelper accessibilityVirtualHelper) {
        if(this.parent == null) {
            return false;
        }
        return this.parent.onDrop(accessibilityVirtualHelper);
    }

    public final void onEntered(AccessibilityVirtualHelper accessibilityVirtualHelper) {
        if(this.parent != null) {
            DragTargetNode item6 = this.parent;
            item6.onEntered(accessibilityVirtualHelper);
        }
    }

    /**
     * Clearing after forwarding means the next move starts from no target and sends an entered
     * event again.
     */
    public final void onExited(AccessibilityVirtualHelper accessibilityVirtualHelper) {
        if(this.parent != null) {
            DragTargetNode item6 = this.parent;
            item6.onExited(accessibilityVirtualHelper);
        }
        this.parent = null;
    }

    /**
     * The current target is kept while it contains the drag position; otherwise, when
     * LargeContentPadding.enabled is set, the descendants are searched through TargetSearch, which
     * puts its result in the holder, and when the flag is off the result is null.
     */
    public final void onMoved(AccessibilityVirtualHelper accessibilityVirtualHelper) {
        DragTargetNode current = this.parent;
        DragTargetNode target;
        search: {
            // Keep the current child while the drag position stays inside it.
            if(current != null) {
                DragEvent dragEvent = (DragEvent) accessibilityVirtualHelper.dragEvent;
                if(MathUtils.containsPosition(current, ContentRenderer.packOffset(dragEvent.getX(), dragEvent.getY()))) {
                    target = current;
                    break search;
                }
            }
            DragTarget found;
            if(!LargeContentPadding.enabled) {
                found = null;
            }
            else {
                AppNameHolder holder = new AppNameHolder();
                ColorListUtils.traverseDescendants(this, new TargetSearch(holder, this, accessibilityVirtualHelper, 3));
                found = (DragTarget) holder.value;
            }
            target = (DragTargetNode) found;
        }
        // A newly found target gets entered and then moved, and a lost target gets exited. On a
        // switch the new target is entered and moved before the old one is exited, and an
        // unchanged target only gets moved.
        if(target != null && current == null) {
            target.onEntered(accessibilityVirtualHelper);
            target.onMoved(accessibilityVirtualHelper);
        }
        else if(target == null && current != null) {
            current.onExited(accessibilityVirtualHelper);
        }
        else if(!EqualityUtils.areEqual(target, current)) {
            if(target != null) {
                target.onEntered(accessibilityVirtualHelper);
                target.onMoved(accessibilityVirtualHelper);
            }
            if(current != null) {
                current.onExited(accessibilityVirtualHelper);
            }
        }
        else if(target != null) {
            target.onMoved(accessibilityVirtualHelper);
        }
        this.parent = target;
    }

    /**
     * Unlike onExited, the current target is not cleared here.
     */
    public final void onEnded(AccessibilityVirtualHelper accessibilityVirtualHelper) {
        if(this.parent != null) {
            DragTargetNode item6 = this.parent;
            item6.onEnded(accessibilityVirtualHelper);
        }
    }
}
