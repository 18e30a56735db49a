/*
 * Random source backed by ThreadLocalRandom, so each calling thread uses its own generator.
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends ConfigSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public final int nextInt(int from, int until) {
        // from is inclusive and until exclusive; bounds that are not ascending throw
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
