// Stand-in for OkHttp's HttpMethod (obfuscated): which methods may carry a request body.
package unnamed;

public final class q03 {

    private q03() {
    }

    /** Every method but GET and HEAD may carry a body. */
    public static boolean M(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
