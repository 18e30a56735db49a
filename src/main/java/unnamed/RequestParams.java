package unnamed;

/** The parameters a result factory is asked with. */
public final class RequestParams {
}
