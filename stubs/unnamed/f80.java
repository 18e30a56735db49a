// Stand-in for AppCompat's delayed hover action of a cascading menu (obfuscated name): closes the
// next open menu of the cascade, then opens the hovered item's submenu.
package unnamed;

public final class f80 implements Runnable {
    public final Object owner;
    public final g80 next;
    public final b23 item;
    public final r13 menu;
    public final int kind;

    public f80(Object owner, g80 next, b23 item, r13 menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
