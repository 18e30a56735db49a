package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values; the type picks the value. 3: the transparent placeholder icon of
 * the OS widgets' title shortcut. 6, 7: the picker view model's observable values.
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
            case 6:
            case 7:
                // LazyProviders' primary and tertiary values: observable, empty at first
                return new ConfigData();
            default:
                throw new IllegalStateException("no lazy value of type " + type);
        }
    }
}
