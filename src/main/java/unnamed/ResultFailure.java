package unnamed;

import java.io.Serializable;

/** The outcome of a computation that threw: it holds the exception in place of a value. */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
