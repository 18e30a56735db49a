// Stand-in for AndroidX Fragment's transition info of one operation (obfuscated `t11`): a is the operation.
package unnamed;

import androidx.fragment.app.g0;

public final class t11 {
    public final g0 a;

    public t11(g0 operation) {
        this.a = operation;
    }
}
