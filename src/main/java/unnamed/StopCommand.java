/*
 * Leaf node named "stop" with no children, whose accept does nothing; the nullable delay is not
 * read by these methods.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopCommand extends BaseNode implements Visitable {

    public Float delay;

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void accept(Node visitor) {
    }

    @Override
    public final String getName() {
        return "stop";
    }
}
