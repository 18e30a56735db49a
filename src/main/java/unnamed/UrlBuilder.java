package unnamed;

import okhttp3.HttpUrl;

/** Parses an http(s) url, relative to a base url when one is given; a url that does not parse throws. */
public final class UrlBuilder {
    private HttpUrl parsed;

    public void parse(ParsedUrl base, String input) {
        HttpUrl url = base != null ? base.url.resolve(input) : HttpUrl.get(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        parsed = url;
    }

    public ParsedUrl build() {
        if (parsed == null) {
            throw new IllegalStateException("url == null");
        }
        return new ParsedUrl(parsed);
    }
}
