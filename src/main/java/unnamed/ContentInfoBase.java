package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content a keyboard commits, before API 25: the content URI, its description and link URI. */
public class ContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
