package unnamed;

/**
 * An HTTP response; newBuilder copies it for changes.
 */
public final class HttpResponse {
    public final Object body;

    public HttpResponse(HttpResponseBuilder builder) {
        this.body = builder.body;
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.body = this.body;
        return builder;
    }
}
