/*
 * Declares five methods, each taking a scope and a list of children, plus either an int size or a
 * long bounds value.
 */
package unnamed;

import java.util.List;

public interface a13 {
    int b(ed2 scope, List children, int size);

    b13 d(c13 scope, List children, long bounds);

    int e(ed2 scope, List children, int size);

    int g(ed2 scope, List children, int size);

    int i(ed2 scope, List children, int size);
}
