/*
 * Rethrows the incoming ApiException, after a cast, as a zzmk built from its a.a value, its
 * message and the exception itself, so apply never returns a future.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.util.concurrent.ListenableFuture;

public final class ApiExceptionMapper implements Mapper {
    public static final ApiExceptionMapper INSTANCE = new ApiExceptionMapper();

    @Override
    public final ListenableFuture apply(Object o) {
        ApiException apiException = (ApiException) o;
        throw new zzmk(apiException.a.a, apiException.getMessage(), apiException);
    }
}
