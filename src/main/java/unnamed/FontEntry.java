package unnamed;

import android.net.Uri;

/** One font a font provider answered with: its file uri and the provider's result code (0 = OK). */
public final class FontEntry {
    public final Uri uri;
    public final int resultCode;
    public final int weight;
    public final boolean italic;

    public FontEntry(Uri uri, int resultCode, int weight, boolean italic) {
        this.uri = uri;
        this.resultCode = resultCode;
        this.weight = weight;
        this.italic = italic;
    }
}
