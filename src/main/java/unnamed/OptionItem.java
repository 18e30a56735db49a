package unnamed;

/** One entry a benchmark screen lists: its id, title and a line under the title. */
public class OptionItem {
    public final String id;
    public final String title;
    public final String subtitle;

    public OptionItem(String id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
