/*
 * Empty listener type that the adapter stores and casts to reach its activity.
 */
package launcher.pie.launcher.liveEffect;

public interface LiveEffectSettingAdapter$OnItemClickListener {

}
