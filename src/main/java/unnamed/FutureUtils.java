package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the value of a finished future (Guava's Futures/Uninterruptibles underneath). */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** The future's value, waiting without being interrupted; its failure comes as ExecutionException. */
    public static Object getResult(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /** The value of a future that is already done; IllegalStateException when it is not. */
    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
