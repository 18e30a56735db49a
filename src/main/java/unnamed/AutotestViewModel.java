/*
 * Keeps the autotest screen's state in a StateCell and gives readers a ReadOnlyStateCell over it.
 * Each change copies the current AutotestState with copyWith and installs it by compareAndSet,
 * retrying until no other writer got in between. The constructor seeds an idle state, records a
 * message when AutotestRuntime.instance is null, then fills the locale list.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;

/**
 * Autotest UI state: a status message and the list of locales.
 */
public final class AutotestViewModel extends AppViewModel {
    public final StateCell stateFlow;
    public final ReadOnlyStateCell stateHolder;

    public AutotestViewModel(Application app) {
        super(app);
        this.stateFlow = StateCells.create(
                new AutotestState(
                        EmptyCollections.EMPTY_LIST,
                        EmptyMapping.INSTANCE,
                        "",
                        "-",
                        "idle",
                        RunStatus.IDLE,
                        false,
                        EmptyCollections.EMPTY_LIST,
                        EmptyCollections.EMPTY_LIST
                )
        );
        this.stateHolder = new ReadOnlyStateCell(this.stateFlow);

        Object runtime = AutotestRuntime.instance;
        Object value;
        // Runs only while the runtime is null; each pass rereads the value, so a failed
        // compareAndSet retries against the latest state.
        while (runtime == null && !this.stateFlow.compareAndSet(value = this.stateFlow.getValue(),
                AutotestState.copyWith((AutotestState) value, null, null,
                        "Autotest runtime not initialized (gate off?)", null, false, null, 1007))) {
        }

        refreshLocales();
    }

    public final void refreshLocales() {
        Application app = this.app;
        ArrayList props = AndroidVersionCheck.listLocales(app);
        StateCell cell;
        Object value;
        // The cell is reread on every pass so a concurrent update is not lost before the fresh
        // props are written in.
        do {
            cell = this.stateFlow;
        } while (!cell.compareAndSet(value = cell.getValue(),
                AutotestState.copyWith((AutotestState) value, null, null, null, null, false, props, 767)));
    }
}
