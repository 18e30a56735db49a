/*
 * Iterates the ListNodes from cursor to end, inclusive; subclasses set the direction by supplying
 * nextNode and previousNode. removeNode keeps the range valid when a node is unlinked during
 * iteration. Removing end moves end back one node, removing the cursor moves it forward, and
 * removing the only remaining node empties the range.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator extends NodeList implements Iterator {
   public ListNode cursor;
   public ListNode end;

   public NodeIterator(ListNode cursor, ListNode end) {
      this.end = end;
      this.cursor = cursor;
   }

   public abstract ListNode nextNode(ListNode node);

   public abstract ListNode previousNode(ListNode node);

   @Override
   public final void removeNode(ListNode node) {
      ListNode oldEnd = this.end;
      // When the node being removed is both cursor and end, it was the last node in range, so both
      // are cleared and iteration ends.
      if (oldEnd == node && node == this.cursor) {
         this.cursor = null;
         this.end = null;
      }

      if (this.end == node) {
         this.end = this.previousNode(oldEnd);
      }

      if (this.cursor == node) {
         if (this.cursor != this.end && this.end != null) {
            this.cursor = this.nextNode(this.cursor);
         } else {
            this.cursor = null;
         }
      }

   }

   @Override
   public final boolean hasNext() {
      return this.cursor != null;
   }

   @Override
   public final Object next() {
      ListNode currentCursor = this.cursor;
      // Once the cursor reaches end, or end is null, the current node is returned and the cursor
      // is cleared, so hasNext is false after the last node.
      if (currentCursor != this.end && this.end != null) {
         this.cursor = this.nextNode(currentCursor);
      } else {
         this.cursor = null;
      }

      return currentCursor;
   }
}
