package launcher.pie.launcher.liveEffect.rgbLight;

/**
 * The settings screen's listener for preset clicks; PresetStyleAdapter reads the screen from
 * this$0 and applies the preset there.
 */
final class RGBLightSettingActivity$3 implements PresetStyleAdapter$OnItemClickListener {
    final RGBLightSettingActivity this$0;

    RGBLightSettingActivity$3(RGBLightSettingActivity activity) {
        this$0 = activity;
    }
}
