package unnamed;

/**
 * The two fixed message info factories, picked by kind: GENERATED (kind 0) describes the
 * generated lite messages; kind 1 is the empty factory used when no descriptor factory is found,
 * which supports no class.
 */
public class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory GENERATED = new BasicInfoFactory(0);
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return kind == 0 && LiteMessageBase.class.isAssignableFrom(messageType);
    }
}
