package unnamed;

import java.util.function.Consumer;

/** Hands the arguments the picker was started with on to each section. */
public final class PendingArgsConsumer implements Consumer<Object> {
    @Override
    public void accept(Object section) {
        ((SectionController) section).applyPendingArgs();
    }
}
