package unnamed;

import android.content.Intent;
import android.view.View;

import com.welrovan.theme.store.NewThemeTabActivity;

/** The "more themes" tile at the end of the latest themes: opens all themes with their filter. */
public final class MoreThemesClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;

    public MoreThemesClickListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), NewThemeTabActivity.class));
    }
}
