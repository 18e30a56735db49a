// Stand-in for a Jetpack Compose internal (obfuscated; not served as a jar): a shader brush.
package unnamed;

import android.graphics.Shader;

/** A brush that paints through a shader (k, null until created for a size). */
public class h30 {
    public Shader k;
}
