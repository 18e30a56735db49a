package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Error handler of FileOps.copyDirectory (kind 15): skips a file that cannot be copied, such as
 * one the target already has.
 */
public final class PathFilter implements Function2 {
    public final int kind;

    public PathFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file, Object error) {
        return Boolean.TRUE;
    }
}
