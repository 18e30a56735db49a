package unnamed;

/** A colour role an ItemIndex was built for. */
public class IndexEntry2 extends Key {

    public IndexEntry2(String name) {
        super(name);
    }
}
