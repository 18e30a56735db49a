/*
 * Marker object whose only behaviour is printing itself as Failed.
 */
package unnamed;

public class FailureMarker
{
    @Override
    public String toString() {
        return "Failed";
    }
}
