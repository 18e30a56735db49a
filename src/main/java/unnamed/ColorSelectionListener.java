/*
 * Callback that receives a selected colour as an int.
 */
package unnamed;

public interface ColorSelectionListener {
    void onColorSelected(int color);
}
