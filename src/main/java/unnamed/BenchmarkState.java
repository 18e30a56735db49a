package unnamed;

import java.util.List;
import java.util.Set;

/**
 * What the benchmark screen shows: the tests that can be run, the ids of those selected, whether
 * a run is going on, and the results of the last run.
 */
public class BenchmarkState {
    public final List<OptionItem> tests;
    public final Set<String> selectedTests;
    public final boolean running;
    public final List<OptionItem> results;

    public BenchmarkState(List<OptionItem> tests, Set<String> selectedTests, boolean running, List<OptionItem> results) {
        this.tests = tests;
        this.selectedTests = selectedTests;
        this.running = running;
        this.results = results;
    }
}
