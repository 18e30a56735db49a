package unnamed;

import java.util.function.Consumer;

/** Adds each option it is given to the decoration section's options. */
public final class OptionCollector implements Consumer<Object> {
    public final IconDecoratorPresenter presenter;

    public OptionCollector(IconDecoratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object option) {
        presenter.options.add(option);
    }
}
