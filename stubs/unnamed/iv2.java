// Stand-in for Lottie's logger (obfuscated Logger): warnings go to the Android log.
package unnamed;

import android.util.Log;

public final class iv2 {

    private iv2() {
    }

    /** Debug trace; Lottie's default logger drops debug output. */
    public static void a() {
    }

    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
