package unnamed;

import com.lib.request.NodeBean;

import java.util.function.Predicate;

/** Kind 0: keeps the icon marks (resource server nodes) that have a name: each is a decoration. */
public final class OptionFilter implements Predicate<Object> {
    public final int kind;

    public OptionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object option) {
        return option instanceof NodeBean && ((NodeBean) option).getName() != null
                && !((NodeBean) option).getName().isEmpty();
    }
}
