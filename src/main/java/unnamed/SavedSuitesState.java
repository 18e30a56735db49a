package unnamed;

import java.util.List;

/** The autotest suites the user saved, as the autotest screen lists them. */
public final class SavedSuitesState {
    public final List suites;

    public SavedSuitesState(List suites) {
        this.suites = suites;
    }
}
