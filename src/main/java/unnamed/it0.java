/*
 * Names three states: coroutine suspended, undecided and resumed.
 */
package unnamed;

public enum it0 {

    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
