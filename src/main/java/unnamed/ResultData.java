package unnamed;

/** A compiled SQL program handed to a query's callback, so the query can bind its arguments to it (kind 1: a query). */
public final class ResultData {
    public final int kind;
    public final Object program;

    public ResultData(int kind, Object program) {
        this.kind = kind;
        this.program = program;
    }
}
