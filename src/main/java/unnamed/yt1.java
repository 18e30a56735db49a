package unnamed;

/**
 * A callback of no arguments that gives back a value (Object, null where there is none).
 */
public interface yt1 extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
