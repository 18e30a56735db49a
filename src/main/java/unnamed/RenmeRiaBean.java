/*
 * Serializable record of one wallpaper or sticker item: names, file paths, uris, date and a
 * download flag. toString prints only the uri, thumbnail uri, thumbnail path, name and download
 * flag.
 */
package unnamed;

import java.io.Serializable;

public final class RenmeRiaBean implements Serializable {
    public String date;
    public boolean downloaded;
    public String name;
    public String path;
    public String thumbPath;
    public String thumbUri;
    /**
     * Defaults to an empty string, while the other string fields start as null.
     */
    public String uri = "";
    /** Set for the beans of the online dynamic pictures and stickers: first category, preview and file url, local file. */
    public String category;
    public String previewUrl;
    public String url;
    public String localPath;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RenmeRiaBean{mDiyWPUri='");
        sb.append(this.uri);
        sb.append("', mDiyWPThumbUri='");
        sb.append(this.thumbUri);
        sb.append("', mDiyWPThumbPath='");
        sb.append(this.thumbPath);
        sb.append("', mDiyWPName='");
        sb.append(this.name);
        sb.append("', mDiyWPDate='null', isDownloaded=");
        sb.append(this.downloaded);
        sb.append('}');
        return sb.toString();
    }
}
