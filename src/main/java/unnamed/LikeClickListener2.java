/*
 * Toggles a store theme's like on click. It reads the saved count (passing the online count) and
 * the saved like flag through IconThemeBase under the theme name. It then flips the flag, moves
 * the count by one and saves both. Finally it shows the new count and the filled or empty heart.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.IconThemeBase;

import launcher.pie.launcher.R;

/** A store theme's like button: likes the theme (count up) or takes the like back, kept under its name. */
public final class LikeClickListener2 implements View.OnClickListener {
    public final Object adapter;
    public final ThemeInfo2 themeInfo;
    public final TextView numView;
    public final ImageView iconView;
    public final int kind;

    public LikeClickListener2(Object adapter, ThemeInfo2 themeInfo, TextView numView, ImageView iconView, int kind) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
        this.numView = numView;
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        int num = IconThemeBase.getThemeLikeNum(context, themeInfo.onlineLikeNum, themeInfo.name);
        // The flag flips from the saved value, not from the field, so the preferences decide the
        // new state.
        themeInfo.liked = !IconThemeBase.getThemeIsLike(context, themeInfo.name);
        // Example: a saved count of 10 that is not liked becomes liked with 11; a second click
        // gives 10 again.
        num += themeInfo.liked ? 1 : -1;
        IconThemeBase.setThemeLikeNum(context, num, themeInfo.name);
        IconThemeBase.setThemeIsLike(context, themeInfo.name, themeInfo.liked);
        numView.setText(String.valueOf(num));
        iconView.setImageResource(themeInfo.liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
    }
}
