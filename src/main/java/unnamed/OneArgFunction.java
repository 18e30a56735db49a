package unnamed;

/** A function of one argument (Action1 under another of the names the decompiled code uses). */
public interface OneArgFunction extends Action1 {
}
