package unnamed;

public abstract class ConstantsHolder2 {
    public static final int DEFAULT_FLAG;

    static {
        // DEFAULT_FLAG is always 0, whatever RuntimeConfig.flag holds.
        DEFAULT_FLAG = 0;
        // Reading the field makes sure RuntimeConfig is initialized.
        int flag = RuntimeConfig.flag;
    }
}
