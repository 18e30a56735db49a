/*
 * Empty interface taken by LiveEffectContainerView.setOnItemClickListener, which ignores it.
 */
package launcher.pie.launcher.liveEffect;

public interface LiveEffectContainerView$OnItemClickListener {
}
