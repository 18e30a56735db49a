// Stand-in for Jetpack Compose's TextStyle (obfuscated); a text layout's style, held as it is.
package unnamed;

public class TextStyle {
}
