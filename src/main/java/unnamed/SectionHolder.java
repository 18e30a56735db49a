package unnamed;

/** Holds the picker fragment a section reports back to. */
public final class SectionHolder {
    public final Object fragment;

    public SectionHolder(Object fragment) {
        this.fragment = fragment;
    }
}
