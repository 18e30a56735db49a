// Stand-in for a Play services measurement internal (analytics, not served; inert): the consent sources.
package unnamed;

/** Where a consent setting came from; code is its one-character form in the serialized consent string. */
public enum ConsentSource {
    UNSET('-'),
    TCF('1'),
    API('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
