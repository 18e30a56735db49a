/*
 * Receives the outcome of a font load for one TextAppearanceInfo and relays it to listener.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Callback class for receiving asynchronous results.
 */
public final class TypefaceCallback extends CustomColorPrefKeys {
    public final ColorListUtils listener;
    public final TextAppearanceInfo textView;

    public TypefaceCallback(TextAppearanceInfo textView, ColorListUtils listener) {
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    public final void onFontFailed(int reason) {
        // fontReady is set on failure too, marking that loading ended, while font keeps its
        // earlier value.
        textView.fontReady = true;
        listener.onFailed(reason);
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // The loaded typeface is restyled with textView.textStyle before it is stored and sent.
        Typeface updated = Typeface.create(typeface, textView.textStyle);
        textView.font = updated;
        textView.fontReady = true;
        listener.onTypefaceChanged(updated, false);
    }
}
