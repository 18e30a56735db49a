/*
 * A data-free result marker whose text form is SUCCESS.
 */
package unnamed;

public final class SuccessResult extends ResultBase {

    public SuccessResult() {
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
