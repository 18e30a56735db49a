/*
 * A LiveEffectItem subtype that only passes its constructor arguments to the superclass.
 */
package launcher.pie.launcher.liveEffect;

public final class AnimalsItem extends LiveEffectItem {

    public AnimalsItem(int index, int isOurStore, String name) {
        super(index, isOurStore, name);
    }
}
