package unnamed;

import com.android.customization.model.color.ColorOptionsController;

/**
 * Posted when an option section finished applying: tells the section's listener, on the view's
 * thread, with the screen flag read when the apply finished. The hub (MultiRoleHost or
 * TaskHolder, or an ObjectHolder) holds the section; variant says which kind of section it is: 0 the colour options,
 * 3 and 4 the icon decorations, 6 the grid, the others a picker section.
 */
public final class PostAction implements Runnable {
    public final Object hub;
    public final boolean flag;
    public final int variant;

    public PostAction(Object hub, boolean flag, int variant) {
        this.hub = hub;
        this.flag = flag;
        this.variant = variant;
    }

    @Override
    public void run() {
        Object section = hub instanceof MultiRoleHost ? ((MultiRoleHost) hub).target
                : hub instanceof ObjectHolder ? ((ObjectHolder) hub).target : ((TaskHolder) hub).target;
        Object listener;
        switch (variant) {
            case 0:
                listener = ((ColorOptionsController) ((AccessibilityVirtualHelper) section).host).listener;
                break;
            case 3:
            case 4:
                listener = ((IconDecoratorPresenter) section).callback;
                break;
            case 6:
                listener = ((GridData) section).listener;
                break;
            default:
                listener = ((PickerSection) section).callback;
                break;
        }
        if (listener != null) {
            ((Listener) listener).onApplied(flag);
        }
    }

    /** Told that a section's option was applied. */
    public interface Listener {
        void onApplied(boolean flag);
    }
}
