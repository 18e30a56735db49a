// Stand-in for a Firebase Sessions component (obfuscated name; inert): holds its logger.
package unnamed;

public final class dd4 {
    public final md4 a;

    public dd4(md4 logger) {
        this.a = logger;
    }
}
