/*
 * Registers TypeRegistry and MessageType with the shared DefaultMapper once, when the class loads.
 */
package unnamed;

public abstract class TypeRegistry {
    public static final int INDEX_NONE = 0;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder();
        DefaultMapper defaultMapper = DefaultMapper.INSTANCE;
        registryBuilder.register(TypeRegistry.class, defaultMapper);
        registryBuilder.register(MessageType.class, defaultMapper);
    }
}
