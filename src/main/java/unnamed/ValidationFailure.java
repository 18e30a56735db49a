package unnamed;

import java.util.List;

/** A layout JSON that failed: every problem found, in order. */
public final class ValidationFailure extends ValidationResult {
    public final List<String> errors;

    public ValidationFailure(List<String> errors) {
        this.errors = errors;
    }
}
