package unnamed;

/**
 * Mutable copy of an HttpResponse.
 */
public final class HttpResponseBuilder {
    public Object body;

    public HttpResponse build() {
        return new HttpResponse(this);
    }
}
