package unnamed;

/** A layout JSON that passed every check. */
public final class ValidationSuccess extends ValidationResult {
    public static final ValidationSuccess INSTANCE = new ValidationSuccess();

    private ValidationSuccess() {
    }
}
