/*
 * Implements a three-argument function whose behaviour is chosen by kind. Kind 0 is the composable
 * body of EditInfoActivity's edit screen: given padding, a composer and change flags, it emits the
 * icon bitmap, an editable name field, the action row and option list, and the icon pack dialog
 * while the activity asks for it. Kind 1 clears a field of an h83 through h83.h and then calls its
 * f(null). Any other kind calls b() on a zb4. Every branch returns the shared unit value t55.a.
 */
package unnamed;

import android.graphics.Bitmap;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;
import com.welrovan.editlib.ITheme;

import java.util.List;

import launcher.pie.launcher.R;

public final class IconEditLambda implements Function3Type {
    public final int kind;
    public final Object captured;

    public IconEditLambda(int idx, Object object) {
        this.kind = idx;
        this.captured = object;
    }

    /**
     * Fixes kind to 1 so that invoke takes the h83 branch with the lock as its target.
     */
    public IconEditLambda(h83 lock, g83 owner) {
        this.kind = 1;
        this.captured = lock;
    }

    @Override  // unnamed.Function3Type
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.kind;
        // Used as the result of every branch, including the early skip.
        t55 unit = t55.a;
        Object target = this.captured;
        switch(i) {
            case 0: {
                EditInfoActivity editInfoActivity = (EditInfoActivity)target;
                ih3 padding = (ih3)first;
                vk0 composer = (vk0)second;
                int changed = (int)(((Integer)third));
                // Compared with what G returns; a match means no callback is stored yet, so a new
                // one is built.
                AutotestExportHelper empty = ComposerKeys.m;
                // If bit 6 of changed is clear, f(padding) is merged in as 4 or 2. When the bits
                // under mask 0x13 then equal 18 and x() is true, L() is called and nothing is
                // emitted. For example, changed 16 with f false becomes 18 and may skip, while
                // changed 0 becomes 2 and never skips.
                if((((changed & 6) == 0 ? changed | (((al0)composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18) {
                    al0 skipComposer = (al0)composer;
                    if(skipComposer.x()) {
                        skipComposer.L();
                        return unit;
                    }
                }
                // Only the top inset of the padding is applied; the other sides are passed as 0.
                float top = padding.d();
                EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                j43 modifier = androidx.compose.foundation.layout.a.l(baseModifier, 0.0f, top, 0.0f, 13)
                        .i(androidx.compose.foundation.layout.b.b);
                yy alignment = AutotestExportHelper.o;
                ch0 measurePolicy = ah0.a(CollectionUtils2.c, alignment, composer, 48);
                al0 currentComposer = (al0)composer;
                int compositeKeyHash = currentComposer.P;
                tk3 localMap = currentComposer.m();
                j43 materializedModifier = CustomColorPrefKeys.k0(composer, modifier);
                zj0.q6.getClass();
                t4 nodeFactory = yj0.b;
                al0 nodeComposer = (al0)composer;
                // Everything emitted from here until p(true) (icon, name field, action row and
                // option list) belongs to this node. The dialog is emitted after it.
                nodeComposer.T();
                if(nodeComposer.O) {
                    nodeComposer.l(nodeFactory);
                }
                else {
                    nodeComposer.c0();
                }
                AdConfigHolder.Z(composer, yj0.e, measurePolicy);
                AdConfigHolder.Z(composer, yj0.d, localMap);
                ConfigSourceA setKeyHash = yj0.f;
                if(nodeComposer.O || !hd2.i(nodeComposer.G(), compositeKeyHash)) {
                    DrawImage.E(compositeKeyHash, nodeComposer, compositeKeyHash, setKeyHash);
                }
                AdConfigHolder.Z(composer, yj0.c, materializedModifier);
                Bitmap iconBitmap = editInfoActivity.getIconBitmap();
                // Each side of the null check calls Q with its own constant before the shared
                // p(false), so only the non-null side emits an image.
                if(iconBitmap == null) {
                    nodeComposer.Q(-1719557000);
                }
                else {
                    nodeComposer.Q(-1719556999);
                    q72 image = o32.toImageBitmapOrNull(iconBitmap);
                    // getClass forces a NullPointerException here if toImageBitmapOrNull returned
                    // null, before the value reaches TaskRunner.g.
                    image.getClass();
                    TaskRunner.g(image, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.b.h(baseModifier, 96.0f),
                            0.0f, 12.0f, 0.0f, 5), composer, 25008, 0xE8);
                }
                nodeComposer.p(false);
                String iconName = editInfoActivity.getIconName();
                j43 nameModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.b.m(), 16.0f, 4.0f);
                StateKey colorSchemeKey = wf0.a;
                // Text and cursor share colour field o of the tf0 read through wf0.a, and the font
                // size comes from the d55 read through e55.a.
                long textColor = ((tf0)nodeComposer.k(colorSchemeKey)).o;
                long fontSize = ((d55)nodeComposer.k(e55.a)).h.a.b;
                kx4 textStyle = new kx4(textColor, fontSize, null, 0L, 3, 0L, 16744444);
                rl4 cursorBrush = new rl4(((tf0)nodeComposer.k(colorSchemeKey)).o);
                // The name callback is rebuilt only when h reports a change for the activity or
                // the slot holds the marker. Otherwise the object G returned is reused. A new one
                // is handed to Z.
                boolean activityChanged = nodeComposer.h(editInfoActivity);
                Object onNameChange = nodeComposer.G();
                if(activityChanged || onNameChange == empty) {
                    onNameChange = new EditInfoCallback(1, editInfoActivity);
                    nodeComposer.Z(onNameChange);
                }
                IconPreviewKt.showIconPreview(iconName, ((ActionFunction)onNameChange), nameModifier, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663680, 0, 0xBED8);
                EditInfoComposables.ActionRow(editInfoActivity, composer, 0);
                EditInfoComposables.OptionList(editInfoActivity, PathBuilder2.A(baseModifier), composer, 0);
                nodeComposer.p(true);
                // The dialog is emitted only while getShowIconPackDialog is true. Otherwise only Q
                // is called, with a different constant.
                if(editInfoActivity.getShowIconPackDialog()) {
                    nodeComposer.Q(-516159671);
                    String title = ViewHelpers.getStringResource(R.string.pref_icon_theme_title, composer);
                    List<ITheme.ThemeData> iconPackList = editInfoActivity.getIconPackList();
                    boolean dismissChanged = nodeComposer.h(editInfoActivity);
                    Object onDismiss = nodeComposer.G();
                    if(dismissChanged || onDismiss == empty) {
                        // Dismiss and select each get their own cached callback, a
                        // ColorSelectCallback of kind 4 and an EditInfoCallback of kind 2, both
                        // holding the activity.
                        onDismiss = new ColorSelectCallback(4, editInfoActivity);
                        nodeComposer.Z(onDismiss);
                    }
                    boolean selectChanged = nodeComposer.h(editInfoActivity);
                    Object onSelect = nodeComposer.G();
                    if(selectChanged || onSelect == empty) {
                        onSelect = new EditInfoCallback(2, editInfoActivity);
                        nodeComposer.Z(onSelect);
                    }
                    EditInfoComposables.IconPackDialog(title, iconPackList, ((yt1)onDismiss), ((ActionFunction)onSelect), composer, 0);
                }
                else {
                    nodeComposer.Q(-521393990);
                }
                nodeComposer.p(false);
                return unit;
            }
            case 1: {
                h83 lock = (h83)target;
                // The field is cleared through h83.h before f(null) runs, so f already sees it as
                // null.
                h83.h.set(lock, null);
                lock.f(null);
                return unit;
            }
            // Any kind other than 0 and 1 lands here; if captured is not a zb4, the cast throws
            // ClassCastException.
            default: {
                ((zb4)target).b();
                return unit;
            }
        }
    }
}
