/*
 * Wraps twelve small computations as one no-argument function: the constructor records a kind and
 * a source object, and invoke() casts source to the type that kind needs and returns the result.
 * Kinds 5 and 10 act only for their side effects and return t55.a. Any Throwable, checked ones
 * included, leaves invoke() unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Shader;
import android.view.inputmethod.BaseInputConnection;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class SwitchLambda extends qi2 implements yt1 {
    public final int kind;
    public final Object source;

    public SwitchLambda(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    bn3 holder = (bn3) source;
                    // Throws ClassNotFoundException when the class is absent; the catch below
                    // rethrows it unwrapped.
                    Class<?> clazz = ((ClassLoader) holder.a).loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    return clazz;
                }

                case 1: {
                    yb5 holder = (yb5) source;
                    return d20.x(holder);
                }

                case 2: {
                    u84 state = (u84) source;
                    return Float.valueOf((float) state.n.d.f());
                }

                case 3: {
                    w84 metrics = (w84) source;
                    return metrics.a.f() < metrics.d.f();
                }

                case 4: {
                    le4 holder = (le4) source;
                    Shader shader;
                    ParcelableSnapshotMutableState state = holder.c;

                    // 如果 size 是 invalid 或者尚未 resolve 则保持 null
                    if (((oi4) state.getValue()).a == 9205357640488583168L || oi4.e(((oi4) state.getValue()).a)) {
                        shader = null;
                    } else {
                        h30 brush = holder.a;
                        long canvasSize = ((oi4) state.getValue()).a;
                        shader = brush.k;
                    }
                    return shader;
                }

                case 5: {
                    // Works under the lock on set.f and repeats while il4.a(source) returns true.
                    // The flag c makes a re-entry on the same thread during a callback skip the
                    // work, and finally clears the flag even if a callback throws.
                    do {
                        il4 set = (il4) source;
                        synchronized (set.f) {
                            if (!set.c) {
                                set.c = true;
                                try {
                                    y73 array = set.f;
                                    int count = array.c;
                                    if (count > 0) {
                                        Object[] entries = array.a;
                                        int idx = 0;
                                        do {
                                            hl4 entry = (hl4) entries[idx];
                                            q73 keys = entry.g;
                                            zt1 element = entry.a;
                                            Object[] tasks = keys.b;
                                            long[] map = keys.a;
                                            // Each long in keys.a packs eight one-byte slot
                                            // markers, and limit is the index of the last long
                                            // that is visited.
                                            int limit = map.length - 2;

                                            // Visit every occupied slot of the hash set, group by group.
                                            if (limit >= 0) {
                                                for (int i = 0; ; i++) {
                                                    long bits = map[i];
                                                    // A word whose test gives the full mask has the high
                                                    // bit set in all eight bytes, so none of its slots
                                                    // is occupied and the whole word is skipped.
                                                    if ((~bits << 7 & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                                        // step is 8 for every word before limit and 7 for
                                                        // the word at limit: before it, i - limit is
                                                        // negative and ~ then >>> 31 gives 0; at it, the
                                                        // difference is 0 and gives 1.
                                                        int step = 8 - (~(i - limit) >>> 31);
                                                        for (int j = 0; j < step; j++) {
                                                            // A marker below 128 marks an occupied slot, and its
                                                            // element sits at (i << 3) + j; for example, word 2,
                                                            // byte 3 gives tasks[19].
                                                            if ((bits & 0xffL) < 128L) {
                                                                element.invoke(tasks[(i << 3) + j]);
                                                            }
                                                            bits >>= 8;
                                                        }
                                                        // A short last word ends the scan after its seven
                                                        // slots.
                                                        if (step != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (i == limit) {
                                                        break;
                                                    }
                                                }
                                            }
                                            keys.b();
                                            idx++;
                                        } while (idx < count);
                                    }
                                } finally {
                                    set.c = false;
                                }
                            }
                        }
                    } while (il4.a((il4) source));

                    return t55.a;
                }

                case 6: {
                    cn4 result = (cn4) source;
                    float f = ((Number) result.getValue()).floatValue();
                    return Boolean.valueOf(f > 0.0F);
                }

                case 7: {
                    rv4 delta = (rv4) source;
                    float f = delta.a.f();
                    return Boolean.valueOf(f > 0.0F);
                }

                case 8: {
                    Object value = source;
                    return value;
                }

                case 9: {
                    mw4 adapter = (mw4) source;
                    boolean fullEditor = false;
                    return new BaseInputConnection(adapter.a, fullEditor);
                }

                case 10: {
                    a15 setting = (a15) source;
                    setting.I.invoke(Boolean.valueOf(!setting.H));
                    return t55.a;
                }

                default: {
                    // Kinds above 10, and negative kinds, land here.
                    t25 supplier = (t25) source;
                    return supplier.b();
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every branch, so all throwables pass through sneakyThrow unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ClassNotFoundException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the unchecked cast is erased, so
        // the original throwable is thrown as it is. The RuntimeException return type lets callers
        // write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
