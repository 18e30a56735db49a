// Stand-in for j$.util.Objects (the desugared JDK library that Android's D8 puts in the app, not served here):
// hands on to java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
