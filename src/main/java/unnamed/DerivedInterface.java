package unnamed;

/**
 * Declares no members of its own. It only extends FunctionBase.
 */
public interface DerivedInterface extends FunctionBase {
}
