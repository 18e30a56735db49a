/*
 * Callback that receives a loaded list of options.
 */
package unnamed;

public interface OptionsLoadCallback {
    void onOptionsLoaded(java.util.List options);
}
