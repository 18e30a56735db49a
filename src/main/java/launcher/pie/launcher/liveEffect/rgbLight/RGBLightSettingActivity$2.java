package launcher.pie.launcher.liveEffect.rgbLight;

/**
 * The settings screen's listener for border type clicks; BorderTypeAdapter reads the screen from
 * this$0 and applies the type there.
 */
final class RGBLightSettingActivity$2 implements BorderTypeAdapter$OnItemClickListener {
    final RGBLightSettingActivity this$0;

    RGBLightSettingActivity$2(RGBLightSettingActivity activity) {
        this$0 = activity;
    }
}
