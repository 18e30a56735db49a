/*
 * Lets an ObjectAnimator read and write a RevealView's circle through its getter and setter.
 * CIRCULAR_REVEAL is one shared instance named "circularReveal".
 */
package unnamed;

import android.util.Property;

/** The animatable reveal circle of a RevealView. */
public class RevealProperty extends Property<RevealView, RevealInfo> {
    public static final RevealProperty CIRCULAR_REVEAL = new RevealProperty("circularReveal");

    public RevealProperty(String name) {
        super(RevealInfo.class, name);
    }

    @Override
    public RevealInfo get(RevealView view) {
        return view.getRevealInfo();
    }

    @Override
    public void set(RevealView view, RevealInfo value) {
        view.setRevealInfo(value);
    }
}
