package unnamed;

import java.util.concurrent.Executor;

/** Runs the actions handed to it (an Executor). */
public interface RunnableExecutor extends Executor {
}
