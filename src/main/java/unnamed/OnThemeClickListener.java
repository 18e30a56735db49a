/*
 * Handles a click on one theme of a list. It applies the theme's package through ThemeStore, then
 * broadcasts ACTION_APPLY_THEME with the theme and its list position so a receiver can move its
 * selection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/** Applies the clicked theme of the "mine" list and tells the theme view (ACTION_APPLY_THEME) to move the selection there. */
public final class OnThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter2 adapter;
    public final ThemeInfo2 theme;
    public final int position;

    public OnThemeClickListener(ThemeAdapter2 adapter, ThemeInfo2 theme, int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        ThemeStore.applyTheme(context, theme.packageName);
        // The action is prefixed with the app's package name, and setPackage limits delivery to
        // this app.
        Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("theme_data", (Serializable) theme);
        intent.putExtra("position", position);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
