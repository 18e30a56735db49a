package unnamed;

import java.io.Serializable;

/** One recommended app from the recommendation data: name, store package, texts and media links. */
public final class AppRecommendInfo implements Serializable {
    public final String title;
    public final String iconUrl;
    public final String packageName;
    public final String trackLink;
    public final String summary;
    public final String bigResourceUrl;
    /** Minutes to wait after the last recommendation before this one may show; 0 never shows. */
    public final int adIntervalMin;

    public AppRecommendInfo(String title, String iconUrl, String packageName, String trackLink, String summary,
            String bigResourceUrl, int adIntervalMin) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
        this.trackLink = trackLink;
        this.summary = summary;
        this.bigResourceUrl = bigResourceUrl;
        this.adIntervalMin = adIntervalMin;
    }
}
