/*
 * Composable helpers that build a dialog-style chrome around slot content, a surface wrapper, and
 * a raw layout container. ContentWithChrome wraps its slot lambdas into one remembered content
 * lambda and passes it to ChromeWrapper, which passes its own remembered lambda on to
 * ToastHelper2.show; SurfaceContent likewise wraps its slots and hands them to a surface call.
 * Each function opens a restart group, packs per-parameter change bits, skips its body when
 * nothing changed, and on closing the group stores an update object holding the same arguments so
 * the runtime can call it again. The padding constants are built once at class load.
 */
package unnamed;

public abstract class ComposeLayoutHelpers {

    public static final void ChromeWrapper(NoArgFunction function0, LayoutInfo layoutInfo, DialogOptions dialogOptions, ComposeState composeState, ComposeContext composer2, int flags) {
        ComposeContextImpl composer;

        composer = (ComposeContextImpl) composer2;
        composer.startRestartGroup(-1922902937);
        int i = flags;
        // Each parameter owns a 3-bit slot in flags, at shifts of 3. If the caller left a slot's
        // bits at zero, its state is unknown, so the composer is asked: 4 in slot 0 means changed
        // and 2 means same, and the later slots use 32/16, 256/128 and 2048/1024.
        if ((flags & 6) == 0) {
            i |= composer.changedInstance(function0) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            i |= composer.changed(layoutInfo) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            i |= composer.changed(dialogOptions) ? 256 : 128;
        }

        if ((flags & 0xc00) == 0) {
            i |= composer.changedInstance(composeState) ? 2048 : 1024;
        }

        // 0x493 keeps bit 0 and the 'same' bit of each of the four slots. The result equals 1170
        // (2+16+128+1024) only when bit 0 is clear and every slot reads same, and even then the
        // body is skipped only if the composer allows skipping.
        if ((i & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The packed flags keep function0's slot as it is (i & 0xe), move dialogOptions from
            // slot 2 down to the callee's slot 1 ((i >> 3) & 0x70), and set a fixed 0x180 in the
            // slot of the remembered lambda.
            ToastHelper2.show(function0, dialogOptions, TaskRunner.rememberLambda(905289008, new ChromeLambda(layoutInfo, composeState), composer), composer, (i & 0xe) | 0x180 | ((i >> 3) & 0x70));
        }

        LambdaWrapper ScopeUpdateScope = composer.endRestartGroup();

        // A non-null scope gets an update object carrying the same arguments and the original
        // flags, so a later recomposition can run this function again on its own.
        if (ScopeUpdateScope != null) {
            ScopeUpdateScope.updateScope = new ChromeWrapperUpdate(function0, layoutInfo, dialogOptions, composeState, flags);
        }
    }

    /**
     * padding16 and padding24 come from a library helper given one value, while padding24All
     * spells out all four edges.
     */
    public static final EdgePadding padding24All = new EdgePadding(24.0f, 24.0f, 24.0f, 24.0f);
    public static final EdgePadding padding16;
    public static final EdgePadding padding24;

    static {
        androidx.compose.foundation.layout.a.b(16.0f);
        padding16 = androidx.compose.foundation.layout.a.b(16.0f);
        padding24 = androidx.compose.foundation.layout.a.b(24.0f);
    }


    public static final void ContentWithChrome(NoArgFunction function0, ComposeState composeState, LayoutInfo layoutInfo, TwoArgFunction function2, TwoArgFunction function22, TwoArgFunction function23, SpacingSpec spacingSpec, long j, long j2, long j3, long j4, DialogOptions dialogOptions, ComposeContext composer2, int i, int i2) {
        ComposeContextImpl composer;

        composer = (ComposeContextImpl) composer2;
        composer.startRestartGroup(-919826268);
        int i4 = i;
        if ((i & 6) == 0) {
            i4 |= composer.changedInstance(function0) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            i4 |= composer.changedInstance(composeState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i4 |= composer.changed(layoutInfo) ? 256 : 128;
        }

        if ((i & 0xc00) == 0) {
            i4 |= composer.changedInstance(function2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i4 |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i4 |= composer.changedInstance(function22) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            i4 |= composer.changedInstance(function23) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            i4 |= composer.changed(spacingSpec) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i4 |= composer.changed(j) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            i4 |= composer.changed(j2) ? 536870912 : 268435456;
        }
        // The second flags word continues the slots after the tenth: j3, j4, a constant 0.0f and
        // dialogOptions, using the same 3-bit layout starting again at shift 0.
        int i5 = i2;
        if ((i2 & 6) == 0) {
            i5 |= composer.changed(j3) ? 4 : 2;
        }
        if ((i2 & 0x30) == 0) {
            i5 |= composer.changed(j4) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i5 |= composer.changed(0.0f) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            i5 |= composer.changed(dialogOptions) ? 2048 : 1024;
        }
        // 0x12492493 and 306783378 apply the same 'bit 0 clear, all same' test to all ten slots of
        // the first word, and 0x493/1170 apply it to the four slots of the second. The body is
        // skipped only when all fourteen slots read same.
        if ((i4 & 0x12492493) == 306783378 && (i5 & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The packed flags pass function0's slot through, move layoutInfo from slot 2 to the
            // callee's slot 1, and move dialogOptions from the second word's slot 3 to slot 2.
            // 0xc00 fills slot 3 for the remembered lambda.
            ChromeWrapper(function0, layoutInfo, dialogOptions, TaskRunner.rememberLambda(-1852840226, new ChromeContentLambda(function22, function23, spacingSpec, j, j2, j3, j4, function2, composeState), composer), composer, (i4 & 0xe) | 0xc00 | ((i4 >> 3) & 0x70) | ((i5 >> 3) & 0x380));
        }

        LambdaWrapper ScopeUpdateScope = composer.endRestartGroup();

        if (ScopeUpdateScope != null) {
            ScopeUpdateScope.updateScope = new ComposableWrapper(function0, composeState, layoutInfo, function2, function22, function23, spacingSpec, j, j2, j3, j4, dialogOptions, i, i2);
        }
    }

    public static final void SurfaceContent(ComposeState composeState, LayoutInfo layoutInfo, TwoArgFunction function2, TwoArgFunction function22, SpacingSpec spacingSpec, long j, long j2, long j3, long j4, long j5, ComposeContext composer2, int i) {
        ComposeContextImpl composer;

        composer = (ComposeContextImpl) composer2;
        composer.startRestartGroup(1522575799);
        // Unlike the other helpers, this one asks the composer about every slot from slot 2 up,
        // whatever the caller passed. The constant 48 fills slot 1, and slot 0 keeps the caller's
        // bits.
        int dirtyFlags = i | 48
                | (composer.changedInstance(null) ? 256 : 128)
                | (composer.changedInstance(function2) ? 2048 : 1024)
                | (composer.changedInstance(function22) ? 16384 : 8192)
                | (composer.changed(spacingSpec) ? 131072 : 65536)
                | (composer.changed(j) ? 1048576 : 524288)
                | (composer.changed(0.0f) ? 8388608 : 4194304)
                | (composer.changed(j2) ? 67108864 : 33554432)
                | (composer.changed(j3) ? 536870912 : 268435456);
        int dirtyFlags2 = (composer.changed(j4)
                ? 4
                : 2) | (composer.changed(j5)
                ? 32
                : 16);
        LayoutInfo mLayoutInfo;
        // (dirtyFlags2 & 0x13) == 18 checks that bit 0 is clear and that both second-word slots
        // (j4 and j5) read same.
        if ((dirtyFlags & 0x12492493) == 306783378 && (dirtyFlags2 & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
            mLayoutInfo = layoutInfo;
        } else {
            ComposeState content = TaskRunner.rememberLambda(-2126308228, new SurfaceContentLambda(function2, function22, j3, j4, j5, j2, composeState), composer);
            // Shifting by 12 moves slots 5 and 6 (spacingSpec and j) to the surface's slots 1 and
            // 2. The later shift by 9 moves slot 7 (the 0.0f) to slot 4.
            int shiftedFlags = dirtyFlags >> 12;
            // The passed layout info is not used; the surface always gets the empty modifier.
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            SurfaceComposables.surface(emptyModifier, spacingSpec, j, 0L, 0.0f, null, content, composer, (shiftedFlags & 0x380) | ((shiftedFlags & 0x70) | 0xc00006) | ((dirtyFlags >> 9) & 0xe000), 104);
            // After a full run, the update scope re-invokes this function with the empty modifier.
            // After a skip, it keeps the layoutInfo that was passed in.
            mLayoutInfo = emptyModifier;
        }

        LambdaWrapper ScopeUpdateScope = composer.endRestartGroup();

        if (ScopeUpdateScope != null) {
            ScopeUpdateScope.updateScope = new SurfaceUpdate(composeState, mLayoutInfo, function2, function22, spacingSpec, j, j2, j3, j4, j5, i);
        }
    }

    public static final void ComposableContainer(ComposeState composeState, ComposeContext composer2, int i) {
        ComposeContextImpl composer;
        composer = (ComposeContextImpl) composer2;
        composer.startRestartGroup(586821353);
        // 0x93 covers bit 0 and the 'same' bits of slots 0 to 2. 146 means the call is not forced
        // and all three slots read same.
        if ((i & 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The measure policy is created once per call site: the first composition finds the
            // EMPTY sentinel, builds a StateHolder(3) and remembers it, and later compositions
            // reuse that object.
            Object obj = composer.rememberedValue();
            if (obj == ComposerKeys.EMPTY) {
                obj = new StateHolder(3);
                composer.updateRememberedValue(obj);
            }

            LayoutPolicy measurePolicy = (LayoutPolicy) obj;
            int keyHash = composer.compoundKeyHash;
            LocalValues rememberCompositionContext = composer.currentCompositionLocalMap();

            LayoutInfo materialized = CustomColorPrefKeys.materialize(composer, EmptyModifier.INSTANCE);

            NodeFactory mConstructor = ComposeNodes.CONSTRUCTOR;
            // startNode and endNode bracket one layout node. When inserting, a new node is built
            // from the constructor; otherwise the existing node is reused, and the setters below
            // update its policy, locals, key hash and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(mConstructor);
            } else {
                composer.useNode();
            }

            AdConfigHolder.set(composer, ComposeNodes.SET_MEASURE_POLICY, measurePolicy);

            AdConfigHolder.set(composer, ComposeNodes.SET_LOCAL_MAP, rememberCompositionContext);

            ConfigSourceA setCompositeKeyHash = ComposeNodes.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant node update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                Strings.updateIfNeeded(keyHash, composer, keyHash, setCompositeKeyHash);
            }

            AdConfigHolder.set(composer, ComposeNodes.SET_MODIFIER, materialized);

            // The child content runs while the node is still open, so whatever it emits becomes
            // this node's children.
            composeState.invoke(composer, Integer.valueOf(6));
            composer.endNode(true);
        }

        LambdaWrapper ScopeUpdateScope = composer.endRestartGroup();

        if (ScopeUpdateScope != null) {
            ScopeUpdateScope.updateScope = new ContainerUpdate(composeState, i);
        }
    }

}
