// Stand-in for a library task (obfuscated code) that rethrows a failure where it is run.
package unnamed;

public final class ExceptionRethrower implements Runnable {
    public final int kind;
    public final Throwable failure;

    public ExceptionRethrower(int kind, Throwable failure) {
        this.kind = kind;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        throw new RuntimeException(failure);
    }
}
