package launcher.pie.launcher;

/** A page of a PagedView that is filled from the pager's data: how many items it holds and how it empties. */
public interface PagedView$Page {
    int getPageChildCount();

    void removeAllViewsOnPage();
}
