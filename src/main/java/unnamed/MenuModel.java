package unnamed;

import java.util.ArrayList;

/** A menu (AppCompat's MenuBuilder): closing it tells each of its presenters' callbacks. */
public class MenuModel {
    public final ArrayList<MenuCallback> presenters = new ArrayList<>();
    private boolean closing;

    /** The top menu; a plain menu is its own root. */
    public MenuModel getRootMenu() {
        return this;
    }

    /** Closes the menu once; a close asked for while one is being reported is ignored. */
    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (MenuCallback presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
        closing = false;
    }
}
