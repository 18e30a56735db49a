/*
 * Callback contract: it reports a name and receives a ResultData through onResult.
 */
package unnamed;

public interface NamedCallback {
    String getName();

    void onResult(ResultData resultData);
}
