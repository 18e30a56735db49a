package unnamed;

/** The drawer's scrim: its alpha when fully shown (that of the default 0x99000000 scrim). */
public final class DrawerScrim {
    public static final int startValue = 0x99;

    private DrawerScrim() {
    }
}
