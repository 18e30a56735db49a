package unnamed;

import androidx.lifecycle.ViewModel;

/** The icon marks (themed icon badges) the resource server offers, as they arrive. */
public final class IconMarkViewModel extends ViewModel {
    public final ConfigData marks = new ConfigData();
}
