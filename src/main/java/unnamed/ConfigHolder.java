package unnamed;

public abstract class ConfigHolder {
    /**
     * One static codec shared by every user of this class.
     */
    public static final LazyProperty codec = new LazyProperty(new ColorsLazyInit(7));
}
