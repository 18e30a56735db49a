/*
 * Pairs a required Source with a mutable byte budget that starts at 256 KiB.
 */
package unnamed;

public final class BudgetedSource {
    public BudgetedSource(Source source) {

        // Calling getClass() on the argument throws a NullPointerException at once if source is
        // null.
        source.getClass();
        this.source = source;
        this.budgetBytes = 256 * 1024;
    }
    public long budgetBytes;

    public final Source source;
}
