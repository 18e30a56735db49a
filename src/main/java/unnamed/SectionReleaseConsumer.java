package unnamed;

import java.util.function.Consumer;

/** Kind 2: lets each picker section free what it holds (its view goes with the screen). */
public final class SectionReleaseConsumer implements Consumer<Object> {
    public final int kind;

    public SectionReleaseConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        ((SectionController) section).release();
    }
}
