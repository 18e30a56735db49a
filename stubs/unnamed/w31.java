// Stand-in for Firebase Performance's device cache (obfuscated `w31`): its preferences file, opened once.
package unnamed;

import android.content.SharedPreferences;

public final class w31 {
    /** The "FirebasePerfSharedPrefs" preferences; null until a context opened them. */
    public SharedPreferences a;
}
