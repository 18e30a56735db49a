/*
 * Provides colorAnimation, which keeps one AnimationState2 in the composer's remembered slot and
 * runs AnimationRunner.animate with it.
 */
package unnamed;

public abstract class ColorAnimationKt {
   static {
      AnimationSpecs.createDefault(7, null);
   }

   public static final ColorAnimationResult colorAnimation(long color, ColorSpec spec, Composer2 composer, int changed) {
      AnimationKey key = AnimationKeyFactory.keyFor(color);
      ComposeContext composeContext = (ComposeContext) composer;
      boolean keyChanged = composeContext.changed(key);
      Object remembered = composeContext.rememberedValue();
      // A new state is built when the color's key changed or the slot is still empty; otherwise
      // the remembered state is reused.
      if (keyChanged || remembered == ComposerMarkers.EMPTY) {
         AnimationKey converterKey = AnimationKeyFactory.keyFor(color);
         EasingOptions easing = EasingOptions.INSTANCE;
         LambdaWrapper wrapper = new LambdaWrapper(2, converterKey);
         AnimationState2 state = new AnimationState2(easing, wrapper);
         composeContext.updateRememberedValue(state);
         remembered = state;
      }

      AnimationState2 converter = (AnimationState2) remembered;
      // changed << 3 & 0x380 moves bits 4 to 6 of changed into bits 7 to 9, e.g. 0x70 becomes
      // 0x380.
      return AnimationRunner.animate(new AnimationKeyFactory(color), converter, spec, "ColorAnimation", composeContext, changed << 3 & 0x380);
   }
}
