/*
 * Interface extending FunctionBase that adds no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface DerivedInterface extends FunctionBase {
}
