package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A TLS cipher suite by its Java name. Names differing only in an "SSL_" or "TLS_" prefix are the
 * same suite, so both forms give one instance.
 */
public class CipherSuiteInfo {
    /** Looks suites up by Java name and keeps one instance per suite. */
    public static final class Companion {
        private final Map<String, CipherSuiteInfo> known = new LinkedHashMap<>();

        public synchronized CipherSuiteInfo forJavaName(String javaName) {
            CipherSuiteInfo suite = known.get(javaName);
            if (suite == null) {
                suite = known.get(secondaryName(javaName));
                if (suite == null) {
                    suite = new CipherSuiteInfo(javaName);
                }
                known.put(javaName, suite);
            }
            return suite;
        }

        private static String secondaryName(String javaName) {
            if (javaName.startsWith("TLS_")) {
                return "SSL_" + javaName.substring(4);
            }
            if (javaName.startsWith("SSL_")) {
                return "TLS_" + javaName.substring(4);
            }
            return javaName;
        }
    }

    public static final Companion COMPANION = new Companion();

    public final String javaName;

    private CipherSuiteInfo(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
