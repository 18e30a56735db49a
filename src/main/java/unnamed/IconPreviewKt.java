/*
 * Composable text field with an icon slot: it resolves defaulted parameters, keeps its own
 * IconParams and text state across recompositions, and delegates drawing to
 * IconEditTextKt.iconEditText. Each parameter gets a three-bit slot in one of two flag words
 * recording whether it changed, and when every slot reports unchanged the whole body is skipped.
 * Remembered values are read and written in a fixed sequence that must stay the same between
 * compositions. On exit it registers an updater that calls it again with the same arguments.
 */
package unnamed;

public abstract class IconPreviewKt {

    static {
        BitmapUtils.makeSize(40f, 40f);
    }

    /**
     * defaultsFlags has one bit per omitted parameter, for example 8 for enabled, 64 for
     * contentPadding, 512 for minLines and 1024 for maxLines.
     */
    public static final void showIconPreview(
            final String text,
            final ActionFunction onValueChange,
            final LayoutInfo layout,
            boolean enabled,
            final TextStyle textStyle,
            Padding contentPadding,
            Spacing margin,
            boolean isSingleLine,
            int minLines,
            int maxLines,
            Unreachable colors,
            ActionFunction onTrailingIconClick,
            EventBus colorGroups,
            final Brush brush,
            Function3Type content,
            Composer2 composer,
            int changed,
            final int changed1,
            final int defaultsFlags) {

        ComposerKeys keys = ComposerKeys.POLICY;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end; both must run on every
        // path.
        composerImpl.startRestartGroup(945255183);
        // Change-tracking flags for the parameters, followed by the defaults mask.
        int i2 = (composerImpl.changed(text) ? 4 : 2) | changed | (composerImpl.changedInstance(onValueChange) ? 32 : 16);
        // When the caller already filled layout's slot (mask 384) that value is kept; only an
        // empty slot asks the composer, giving 256 if changed and 128 if not.
        if ((changed & 384) == 0) {
            i2 |= composerImpl.changed(layout) ? 256 : 128;
        }
        int i3 = defaultsFlags & 8;
        int i4;
        // A defaulted parameter gets both bits of its slot, here 3072, without a comparison.
        if (i3 != 0) {
            i4 = i2 | 3072;
        } else {
            i4 = i2 | (composerImpl.changedBoolean(enabled) ? 2048 : 1024);
        }
        // The fixed false argument still occupies a slot, so the later slots keep their positions.
        int i5 = (defaultsFlags & 16) != 0 ? i4 | 24576 : i4 | (composerImpl.changedBoolean(false) ? 16384 : 8192);
        int i6 = i5 | (composerImpl.changed(textStyle) ? 131072 : 65536);
        int i7 = defaultsFlags & 64;
        int i8;
        if (i7 != 0) {
            i8 = i6 | 1572864;
        } else {
            i8 = i6 | (composerImpl.changed(contentPadding) ? 1048576 : 524288);
        }
        int i9 = defaultsFlags & 128;
        int i10;
        if (i9 != 0) {
            i10 = i8 | 12582912;
        } else {
            i10 = i8 | (composerImpl.changed(margin) ? 8388608 : 4194304);
        }
        if ((changed & 100663296) == 0) {
            i10 |= composerImpl.changedBoolean(isSingleLine) ? 67108864 : 33554432;
        }
        // minLines is marked changed (536870912) only when it was passed and differs; a defaulted
        // or equal value gets 268435456.
        if ((defaultsFlags & 512) == 0 && composerImpl.changedInt(minLines)) {
            i10 |= 536870912;
        } else {
            i10 |= 268435456;
        }
        int i11 = defaultsFlags & 1024;
        int i12;
        if (i11 != 0) {
            // maxLines starts the second word, so its slot reuses the low values 2, 4 and 6.
            i12 = changed1 | 6;
        } else {
            i12 = changed1 | (composerImpl.changedInt(maxLines) ? 4 : 2);
        }
        int i13 = defaultsFlags & 2048;
        int i14;
        if (i13 != 0) {
            i14 = i12 | 48;
        } else {
            i14 = i12 | (composerImpl.changed(colors) ? 32 : 16);
        }
        int i15 = defaultsFlags & 8192;
        // The slot before colorGroups always receives 384 and is never compared.
        int i16 = (i15 != 0 ? i14 | 3456 : i14 | 384 | (composerImpl.changed(colorGroups) ? 2048 : 1024))
                | (composerImpl.changed(brush) ? 16384 : 8192);
        int i17 = defaultsFlags & 32768;
        if (i17 != 0) {
            i16 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            i16 |= composerImpl.changedInstance(content) ? 131072 : 65536;
        }
        // 306783378 is the sum of each slot's "unchanged" bit (2, 16, 128, …), and the mask adds
        // bit 0. Equality needs bit 0 clear and every slot showing that bit, which defaulted slots
        // such as 3072 also do. 74898 checks the six slots of the second word the same way.
        if ((i10 & 306783379) != 306783378 || (i16 & 74899) != 74898 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Defaults are applied when bit 0 of changed is clear or the composer reports them
            // invalid.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if (i3 != 0) {
                    enabled = true;
                }
                if (i7 != 0) {
                    contentPadding = Padding.DEFAULT;
                }
                if (i9 != 0) {
                    margin = Spacing.DEFAULT;
                }
                if ((defaultsFlags & 512) != 0) {
                    minLines = isSingleLine ? 1 : Integer.MAX_VALUE;
                    // Clears bits 28 to 30, the minLines slot, because the value now in use was
                    // not supplied by the caller.
                    i10 &= -1879048193;
                }
                if (i11 != 0) {
                    maxLines = 1;
                }
                colors = i13 != 0 ? DefaultStyle.DEFAULT : colors;
                NoOp function = NoOp.INSTANCE;
                colorGroups = i15 != 0 ? null : colorGroups;
                content = i17 != 0 ? Default.INSTANCE : content;
                onTrailingIconClick = (defaultsFlags & 4096) != 0 ? function : onTrailingIconClick;
            } else {
                // Defaults were already resolved earlier, so the defaults group is skipped, but
                // the minLines slot is still cleared to match.
                composerImpl.skipToGroupEnd();
                if ((defaultsFlags & 512) != 0) {
                    i10 &= -1879048193;
                }
            }
            composerImpl.endDefaults();
            Object rememberedParams = composerImpl.rememberedValue();
            Object empty = ComposerKeys.EMPTY;
            // The first composition seeds the IconParams state from the initial text with
            // selection 0.
            if (rememberedParams == empty) {
                Object mutableIconParams = BitmapUtils.mutableStateOf(new IconParams(text, 0L, 6), keys);
                composerImpl.updateRememberedValue(mutableIconParams);
                rememberedParams = mutableIconParams;
            }
            final MutableValue state = (MutableValue) rememberedParams;
            IconParams currentParams = (IconParams) state.getValue();
            long selection = currentParams.selection;
            CompositionRange composition = currentParams.composition;
            // The new params take the latest text but keep the selection and composition held in
            // state.
            IconParams newIconParams = new IconParams(new StateKey(6, text, null), selection, composition);
            boolean paramsChanged = composerImpl.changed(newIconParams);
            Object effect = composerImpl.rememberedValue();
            // The effect holder is rebuilt only when the params differ from the previous
            // composition or on first use, and it is passed to runEffect on every run.
            if (paramsChanged || effect == empty) {
                effect = new EffectHolder(2, newIconParams, state);
                composerImpl.updateRememberedValue(effect);
            }
            ColorSpaceUtils.runEffect((Function0) effect, composerImpl);
            // A value of 4 in text's slot means text changed, so the remembered text state is
            // replaced by a fresh one.
            boolean changeEditText = (i10 & 14) == 4;
            Object rememberedText = composerImpl.rememberedValue();
            if (changeEditText || rememberedText == empty) {
                rememberedText = BitmapUtils.mutableStateOf(text, keys);
                composerImpl.updateRememberedValue(rememberedText);
            }
            MutableValue textState = (MutableValue) rememberedText;
            contentPadding.getClass();
            ImeOptions options = new ImeOptions(isSingleLine, 0, true, 1, 1, LocaleCollection.EMPTY);
            boolean enableIcon = !isSingleLine;
            // Single-line mode forces both bounds to 1; for example, maxLines 5 with isSingleLine
            // true becomes 1.
            final int effectiveMaxLines = isSingleLine ? 1 : maxLines;
            final int effectiveMinLines = isSingleLine ? 1 : minLines;
            // A value of 32 in onValueChange's slot marks it changed; the change callback is
            // rebuilt when it or textState changed.
            boolean stateChanged = composerImpl.changed(textState) | (i10 & 112) == 32;
            Object rememberedOnChange = composerImpl.rememberedValue();
            if (stateChanged || rememberedOnChange == empty) {
                rememberedOnChange = new ValueHolder(onValueChange, state, textState, 0);
                composerImpl.updateRememberedValue(rememberedOnChange);
            }
            final ActionFunction onChange = (ActionFunction) rememberedOnChange;
            // Both words are repacked so each slot lands where the callee's parameter order
            // expects it; shifting i16 left by 9 moves its slots up three places.
            int shifted = i16 << 9;
            IconEditTextKt.iconEditText(newIconParams, onChange, layout, textStyle, colors, onTrailingIconClick, colorGroups, brush, enableIcon, effectiveMinLines, effectiveMaxLines, options, margin, enabled, content, composerImpl,
                    i10 & 896 | i10 >> 6 & 7168 | shifted & 57344 | 196608 | 3670016 & shifted | shifted & 29360128,
                    i10 >> 15 & 896 | i10 & 7168 | i10 & 57344 | 458752 & i16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeS = composerImpl.endRestartGroup();
        // The updater is null-checked because endRestartGroup may return none. It captures the
        // arguments as they now stand, with changed and defaultsFlags as received.
        if (scopeUpdateScopeS != null) {
            scopeUpdateScopeS.updateBlock = new IconPreviewUpdater(text, onValueChange, layout,
                    enabled, textStyle, contentPadding, margin, isSingleLine, minLines, maxLines, colors,
                    onTrailingIconClick, colorGroups, brush, content, changed, changed1, defaultsFlags);
        }
    }
}
