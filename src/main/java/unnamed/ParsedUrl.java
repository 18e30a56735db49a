package unnamed;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/** A parsed http(s) url with its path segments ("/api/" gives "api" and ""). */
public final class ParsedUrl {
    public final HttpUrl url;
    public final ArrayList pathSegments;

    public ParsedUrl(HttpUrl url) {
        this.url = url;
        this.pathSegments = new ArrayList(url.pathSegments());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
