package unnamed;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

/** Adds each icon mark it is given to the decoration section's options, as a decoration by its name. */
public final class OptionCollector implements Consumer<Object> {
    public final IconDecoratorPresenter presenter;

    public OptionCollector(IconDecoratorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object option) {
        NodeBean node = (NodeBean) option;
        presenter.options.add(new IconDecOption(node.getName(), (IconMarkBean) node.getResources()));
    }
}
