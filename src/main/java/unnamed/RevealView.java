package unnamed;

/** A view that clips its content to a reveal circle. */
public interface RevealView {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo info);
}
