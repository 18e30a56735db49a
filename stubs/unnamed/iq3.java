// Stand-in for Google Data Transport's Priority (obfuscated `iq3`).
package unnamed;

public enum iq3 {
    DEFAULT, VERY_LOW, HIGHEST
}
