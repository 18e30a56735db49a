// Stand-in for Jetpack Compose's Density (obfuscated): the screen density text is laid out at.
package unnamed;

public interface Density {
}
