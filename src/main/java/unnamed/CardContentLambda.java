/*
 * Composable body for a card row: a toggle drawn from the expanded and enabled flags and the click
 * callback, then a spacer and a column holding styled text. Each layout node follows the same
 * sequence on the al0 composer: start it, create or reuse the node, then set measure policy,
 * locals, key hash and modifier. The toggle lambda and a twelve-slot color palette are built per
 * call, with the lambda cached in the composer slot.
 */
package unnamed;

public final class CardContentLambda implements fu1 {
    public final yt1 $onClick;
    public final boolean $enabled;
    public final boolean $expanded;

    public CardContentLambda(boolean expanded, boolean enabled, yt1 onClick, du4 marker) {
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        dh0 scope = (dh0) obj;
        vk0 composer = (vk0) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // Bits 1 and 16 of changed are tested together: when only 16 is set and x() returns true,
        // L() is called and no content is emitted.
        if ((changed & 17) == 16 && ((al0) composer).x()) {
            ((al0) composer).L();
        } else {
            j43 rowModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.b.a, 10.0f);
            zy alignment = hk1.l;
            f24 exploreItemRecycler = e24.a(gd2.a, alignment, composer, 48);

            al0 composerImpl = (al0) composer;

            // The composer's current key P and locals are captured before the node starts so they
            // can be written into it below.
            int rowKey = composerImpl.P;
            tk3 local = composerImpl.m();

            j43 rowContentModifier = w30.k0(composer, rowModifier);
            zj0.q6.getClass();

            t4 nodeFactory = yj0.b;
            composerImpl.T();
            // When O is true a new node is created with nodeFactory; otherwise c0() is called
            // instead.
            if (composerImpl.O) composerImpl.l(nodeFactory);
            else composerImpl.c0();

            em policySetter = yj0.e;
            ku0.Z(composer, policySetter, exploreItemRecycler);

            em localsSetter = yj0.d;
            ku0.Z(composer, localsSetter, local);

            jh0 hashSetter = yj0.f;
            // The key hash is written only when inserting or when the value G() returns differs
            // from rowKey according to hd2.i.
            if (composerImpl.O || !hd2.i(composerImpl.G(), rowKey)) {
                w71.E(rowKey, composerImpl, rowKey, hashSetter);
            }

            jh0 modifierSetter = yj0.c;
            ku0.Z(composer, modifierSetter, rowContentModifier);

            boolean enabled = this.$enabled;

            // Both checks run before the combine, so each argument is recorded even when the first
            // already reports a change.
            boolean enabledChanged = composerImpl.g(enabled);
            yt1 onClick = this.$onClick;
            boolean invalid = enabledChanged | composerImpl.f(onClick);
            Object object = composerImpl.G();

            // The toggle lambda is rebuilt and stored with Z only when enabled or onClick changed,
            // or when the slot holds the fc1.m marker; otherwise the cached one is reused.
            if (invalid || object == fc1.m) {
                object = new CheckedChangeLambda(enabled, onClick);
                composerImpl.Z(object);
            }

            zt1 toggle = (zt1) object;
            yn4 colorsKey = wf0.a;

            tf0 theme = (tf0) composerImpl.k(colorsKey);
            long themeColor = theme.a;

            long fixedColor = he0.g;

            // The theme is read again from the same key to build the default palette with ph0.G.
            tf0 currentTheme = (tf0) composerImpl.k(colorsKey);
            ta0 defaults = ph0.G(currentTheme);

            long otherFixedColor = he0.f;
            // A color equal to 16 falls back to the default for that slot.
            long firstColor;
            if (fixedColor != 16) {
                firstColor = fixedColor;
            } else {
                firstColor = defaults.a;
            }

            long secondColor;
            if (otherFixedColor != 16) {
                secondColor = otherFixedColor;
            } else {
                secondColor = defaults.b;
            }

            long thirdColor;
            if (themeColor != 16) {
                thirdColor = themeColor;
            } else {
                thirdColor = defaults.c;
            }


            long fourthColor;
            if (otherFixedColor != 16)    fourthColor = otherFixedColor;
            else                          fourthColor = defaults.d;

            long fifthColor;
            if (fixedColor != 16)    fifthColor = fixedColor;
            else                     fifthColor = defaults.e;

            long sixthColor;
            if (otherFixedColor != 16)    sixthColor = otherFixedColor;
            else                          sixthColor = defaults.f;

            long seventhColor;
            if (fixedColor != 16)    seventhColor = fixedColor;
            else                     seventhColor = defaults.g;

            long eighthColor;
            if (themeColor != 16)    eighthColor = themeColor;
            else                     eighthColor = defaults.h;

            long ninthColor;
            if (fixedColor != 16)    ninthColor = fixedColor;
            else                     ninthColor = defaults.i;

            long tenthColor;
            if (fixedColor != 16)    tenthColor = fixedColor;
            else                     tenthColor = defaults.j;

            long eleventhColor;
            if (fixedColor != 16)    eleventhColor = fixedColor;
            else                     eleventhColor = defaults.k;

            long twelfthColor;
            if (fixedColor != 16)    twelfthColor = fixedColor;
            else                     twelfthColor = defaults.l;

            // fixedColor fills slots 1, 5, 7, 9, 10, 11 and 12, otherFixedColor slots 2, 4 and 6,
            // and the theme color a slots 3 and 8; for example, if themeColor were 16, slot 3
            // would take defaults.c and slot 8 defaults.h.
            ta0 col = new ta0(
                    firstColor
                    , secondColor
                    , thirdColor
                    , fourthColor
                    , fifthColor
                    , sixthColor
                    , seventhColor
                    , eighthColor
                    , ninthColor
                    , tenthColor
                    , eleventhColor
                    , twelfthColor
            );

            // The toggle gets this.$expanded as its state, the cached toggle lambda, the enabled
            // flag and the merged palette col.
            la.c(
                    this.$expanded
                    , toggle
                    , null
                    , enabled
                    , col
                    , composer
                    , 0
                    , 36
            );

            g43 modifierBase = g43.a;
            j43 spacerModifier = androidx.compose.foundation.layout.b.l(modifierBase, 8f);
            kg5.i(composer, spacerModifier);
            j43 columnModifier = cm2.B();

            ch0 columnPolicy = ah0.a(
                    gd2.c
                    , hk1.n
                    , composer
                    , 0
            );

            // The column repeats the row's node sequence with the same factory and setters but its
            // own key, locals, policy and modifier.
            int columnKey = composerImpl.P;
            tk3 columnLocals = composerImpl.m();

            j43 columnContentModifier = w30.k0(composer, columnModifier);

            composerImpl.T();
            if (composerImpl.O) composerImpl.l(nodeFactory);
            else composerImpl.c0();

            ku0.Z(composer, policySetter, columnPolicy);
            ku0.Z(composer, localsSetter, columnLocals);

            if (composerImpl.O || !hd2.i(composerImpl.G(), columnKey)) {
                w71.E(columnKey, composerImpl, columnKey, hashSetter);
            }

            ku0.Z(composer, modifierSetter, columnContentModifier);
            // Text is emitted with the theme's q color, a size from hd2.Q(14) and weight uq1.d;
            // the other style arguments are null, zero or false.
            long fontSize = hd2.Q(14);

            tf0 textTheme = (tf0) composerImpl.k(colorsKey);

            uq1 weight = uq1.d;
            qw4.b(
                    null
                    , null
                    , textTheme.q
                    , fontSize
                    , weight
                    , null
                    , 0L
                    , 0L
                    , 0
                    , false
                    , 0
                    , 0
                    , null
                    , composer
                    , 199680
                    , 0
                    , 131026
            );

            j43 gapModifier = androidx.compose.foundation.layout.b.b(modifierBase, 2f);
            kg5.i(composer, gapModifier);
            throw null;
        }
        return t55.a;
    }
}
