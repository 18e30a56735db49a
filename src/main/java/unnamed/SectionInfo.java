package unnamed;

import launcher.pie.launcher.allapps.AlphabeticalAppsList$AdapterItem;

/**
 * One section of the all-apps list: how many apps it holds and its first item. Every caller
 * passes (9, '\u0000'), which selects nothing here.
 */
public final class SectionInfo {
    public int itemCount;
    public AlphabeticalAppsList$AdapterItem firstItem;

    public SectionInfo(int flags, char unused) {
    }
}
