package unnamed;

public final class TextCodec {

    public static final TextCodec INSTANCE = new TextCodec();
    public final ChipGroupController pool;
    public final LegacySpanCheck registry;
    public final PolymorphicWrapper bufferPool;

    public TextCodec() {
        this.pool = new ChipGroupController(1);
        LegacySpanCheck defaultCheck = AdConfigHolder.defaultCheck;
        this.registry = defaultCheck;
        this.bufferPool = new PolymorphicWrapper(21);
    }

    public final Object parse(TypeRef type, String text) {
        type.getClass();
        this.pool.getClass();
        TextReader reader = new TextReader(text);
        ParseMode initial = ParseMode.OBJ;
        ObjectParser objectParser = new ObjectParser(this, initial, reader, type.getDescriptor());
        Object result = objectParser.decode(type);
        String input = (String) reader.source;
        int i = reader.position;
        int finalToken;
        // skip trailing whitespace; anything else left over is an error
        while (true) {
            if (i != -1 && i < input.length()) {
                int currentIndex = i + 1;
                char currentChar = input.charAt(i);
                if (currentChar != ' ' && currentChar != '\n' && currentChar != '\r' && currentChar != '\t') {
                    reader.position = currentIndex;
                    finalToken = CollectionUtils2.charToTokenClass(currentChar);
                    break;
                }
                i = currentIndex;
            } else {
                reader.position = input.length();
                finalToken = 10;
                break;
            }
        }
        if (finalToken != 10) {
            TextReader.fail(reader, "Expected EOF after parsing, but had " + text.charAt(reader.position - 1) + " instead", 0, 6);
            throw null;
        }
        return result;
    }

    public final String serialize(TypeRef type, Object value) {
        type.getClass();
        ScratchBuffer buffer = new ScratchBuffer(3, '\u0000');
        StripCharArrayPool pool = StripCharArrayPool.INSTANCE;
        char[] pooledArray;
        synchronized (pool) {
            ArrayQueue stack = pool.arrays;
            Object item = stack.isEmpty() ? null : stack.removeLast();
            if (item == null) {
                pooledArray = null;
            } else {
                char[] cached = (char[]) item;
                pool.charsTotal -= cached.length;
                pooledArray = cached;
            }
        }
        char[] result;
        if (pooledArray == null) {
            result = new char[128];
        } else {
            result = pooledArray;
        }
        buffer.array = result;
        try {
            ParseMode startToken = ParseMode.OBJ;
            to4[] encoders = new to4[ParseMode.ENTRIES.size()];
            this.pool.getClass();
            t10 output = new t10(buffer);
            new to4(output, this, startToken, encoders).i(type, value);
            return buffer.toString();
        } finally {
            buffer.release();
        }
    }
}
