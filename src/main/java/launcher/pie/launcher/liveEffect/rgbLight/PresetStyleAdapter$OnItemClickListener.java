/*
 * PresetStyleAdapter casts this listener to RGBLightSettingActivity$3 to reach the activity.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

public interface PresetStyleAdapter$OnItemClickListener {
}
