/*
 * Callback that positions a PagedView's pages for one scroll value.
 */
package launcher.pie.launcher.effect;

import launcher.pie.launcher.PagedView;

public interface IEffect {
    void screenScrolled(PagedView pagedView, int x);
}
