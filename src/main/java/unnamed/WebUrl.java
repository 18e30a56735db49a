package unnamed;

/** A web address kept in its canonical string form. */
public class WebUrl {
    public final String urlString;

    public WebUrl(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public String toString() {
        return urlString;
    }
}
