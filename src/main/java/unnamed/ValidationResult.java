package unnamed;

/** The outcome of checking a launcher layout JSON: ValidationSuccess or ValidationFailure. */
public abstract class ValidationResult {
}
