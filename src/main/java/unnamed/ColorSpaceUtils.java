package unnamed;

/** The hue/chroma/tone of a colour under the name the wallpaper palette code uses (see CamColor). */
public final class ColorSpaceUtils extends CamColor {
    private ColorSpaceUtils(float hue, float chroma, float tone) {
        super(hue, chroma, tone);
    }

    public static ColorSpaceUtils fromInt(int color) {
        float[] hct = CamColor.hct(color);
        return new ColorSpaceUtils(hct[0], hct[1], hct[2]);
    }

    /** Crash handling must run off the main thread; a call on it is logged as an error. */
    public static void checkThread() {
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            android.util.Log.e("FirebaseCrashlytics", "Must not be called on a main thread, was called on " + Thread.currentThread().getName() + ".");
        }
    }
}
