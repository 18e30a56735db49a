package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values; the type picks the value. 3: the transparent placeholder icon of
 * the OS widgets' title shortcut.
 */
public final class SettingsLazyInit implements Function0<Object> {
    public final int type;

    public SettingsLazyInit(int type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 3:
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            default:
                throw new IllegalStateException("no lazy value of type " + type);
        }
    }
}
