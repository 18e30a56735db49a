package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of modifier elements applied to a composed node, outermost first. then appends the
 * other chain after this one.
 */
public interface UiModifier {
    /** The elements of this chain in order; a single element returns itself. */
    default List<UiModifier> elements() {
        List<UiModifier> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    default UiModifier then(UiModifier other) {
        if (other == null) {
            return this;
        }
        return new Combined(this, other);
    }

    /** Two chains joined; elements lists the outer ones before the inner ones. */
    final class Combined implements UiModifier {
        public final UiModifier outer;
        public final UiModifier inner;

        public Combined(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public List<UiModifier> elements() {
            List<UiModifier> list = new ArrayList<>(outer.elements());
            list.addAll(inner.elements());
            return list;
        }
    }
}
