/*
 * One fast-scroller section: its label, the list entry to jump to, and where it starts along the
 * scrollbar.
 */
package launcher.pie.launcher.allapps;

public final class AlphabeticalAppsList$FastScrollSectionInfo {

    public float touchFraction;
    public final String sectionName;
    public AlphabeticalAppsList$AdapterItem fastScrollToItem;

    public AlphabeticalAppsList$FastScrollSectionInfo(String name) {
        this.sectionName = name;
    }
}
