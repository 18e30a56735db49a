package unnamed;

/** A function of one argument (an Action1): the suite action that SavedSuitesContent calls. */
public interface OneArgFunction extends Action1 {
}
