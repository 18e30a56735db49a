package launcher.pie.launcher;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Activity whose layout holds a Toolbar (R.id.toolbar): once the content is set, the toolbar
 * becomes the action bar with an Up arrow, and its title and arrow take the title colour.
 */
public class MyCompatToolbarActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    public Toolbar getMToolbar() {
        return mToolbar;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            setTitleIconColor(Color.WHITE);
        }
    }

    public void setTitleIconColor(int color) {
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(color);
            Drawable upArrow = mToolbar.getNavigationIcon();
            if (upArrow != null) {
                upArrow.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
