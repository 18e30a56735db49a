/*
 * Supplies message schema info for classes, with behaviour set by factoryType; only type 0, which
 * DEFAULT uses, supports anything. For a LiteMessage subclass it asks the class's default instance
 * for dynamicMethod(3) and casts the result.
 */
package unnamed;

public final class MessageInfoFactory3 implements MessageInfoSource {
    public static final MessageInfoFactory3 DEFAULT = new MessageInfoFactory3(0);
    public final int factoryType;

    public MessageInfoFactory3(final int i) {
        factoryType = i;
    }

    @Override
    public final MessageSchemaInfo createMessageInfo(Class cls) {
        switch (factoryType) {
            case 0:
                MessageSchemaInfo info = null;
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    try {
                        info = (MessageSchemaInfo) LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class))
                                .dynamicMethod(3);
                    } catch (Exception e) {
                        // A failed lookup is reported here, and info stays null.
                        ErrorReporter.report("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else ErrorLogger.illegalArgument("Unsupported message type: ".concat(cls.getName()));

                // Null comes back when the class is not a LiteMessage or the lookup threw, if the
                // reporting call returns.
                return info;
            // Any other factoryType throws here, and isSupported reports false for it.
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(final Class cls) {
        return switch (factoryType) {
            case 0 -> LiteMessage.class.isAssignableFrom(cls);
            default -> false;
        };
    }
}
