/*
 * Holds a screenshot and a theme together as one immutable result.
 */
package unnamed;

public final class ResultPair {
    public final ScreenshotInfo first;
    public final ThemeInfo second;

    public ResultPair(ScreenshotInfo screenshot, ThemeInfo themeInfo) {
        this.first = screenshot;
        this.second = themeInfo;
    }
}
