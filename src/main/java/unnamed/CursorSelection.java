/*
 * Names three text positions: the cursor and both selection ends.
 */
package unnamed;

public enum CursorSelection {
   Cursor,
   SelectionStart,
   SelectionEnd;
    CursorSelection() {
    }
}
