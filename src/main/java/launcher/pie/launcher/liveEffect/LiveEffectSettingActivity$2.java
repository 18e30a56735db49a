package launcher.pie.launcher.liveEffect;

/**
 * The settings screen's listener for effect clicks; LiveEffectSettingAdapter reads the screen
 * from this$0 and applies the choice there.
 */
final class LiveEffectSettingActivity$2 implements LiveEffectSettingAdapter$OnItemClickListener {
    final LiveEffectSettingActivity this$0;

    LiveEffectSettingActivity$2(LiveEffectSettingActivity activity) {
        this$0 = activity;
    }
}
