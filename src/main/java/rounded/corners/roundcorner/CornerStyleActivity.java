/*
 * Lets the user pick a corner style from a single-choice list and previews it live. onCreate
 * restores the saved index from the default shared preferences, checks that row, and sends each
 * tap to both the adapter's selectedStyle and CornerView.applyStyle. The OK button hands the
 * activity to ClickDispatcher kind 9, which can read the chosen index through the public
 * styleAdapter field.
 */
package rounded.corners.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import launcher.pie.launcher.R;
import unnamed.ClickDispatcher;

/**
 * Picks the screen corners' style: the styles (R.array.corner_styles) in a list, the chosen one
 * previewed; OK (ClickDispatcher 9) stores it as "pref_style_selected".
 */
public class CornerStyleActivity extends AppCompatActivity {
    public StyleAdapter styleAdapter;
    public CornerView cornerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_style_activity);
        cornerView = (CornerView) findViewById(R.id.corner_style_preview);
        ListView list = (ListView) findViewById(R.id.corner_style_list);
        styleAdapter = new StyleAdapter(this);
        // Falls back to 0, the first style, when nothing is saved, and must be set before
        // setItemChecked below reads it.
        styleAdapter.selectedStyle = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_style_selected", 0);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(styleAdapter);
        list.setItemChecked(styleAdapter.selectedStyle, true);
        // A tap updates the index and the preview but saves nothing here.
        list.setOnItemClickListener((parent, view, position, id) -> {
            styleAdapter.selectedStyle = position;
            cornerView.applyStyle(position);
        });
        // Draws the restored style once at start, since no click has happened yet.
        cornerView.applyStyle(styleAdapter.selectedStyle);
        findViewById(R.id.corner_style_ok).setOnClickListener(new ClickDispatcher(9, this));
    }

    /** The style names, with the chosen one's index. */
    public static final class StyleAdapter extends ArrayAdapter<String> {
        public int selectedStyle;

        public StyleAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_single_choice,
                    context.getResources().getStringArray(R.array.corner_styles));
        }
    }

    /** Draws black screen corners of the style: style n rounds them with a radius of (n + 1) * 12 dp. */
    public static final class CornerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private int style;

        public CornerView(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
        }

        public void applyStyle(int style) {
            this.style = style;
            // Invalidating makes onDraw run again with the new radius.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius grows by 12 dp per style: style 0 gives 12 dp and style 2 gives 36 dp,
            // which is 72 px on a screen with density 2.0.
            float r = (style + 1) * 12 * getResources().getDisplayMetrics().density;
            int w = getWidth();
            int h = getHeight();
            path.reset();
            // With even-odd fill, the full rectangle plus the rounded rectangle paints only the
            // area between them, so just the four corner wedges outside the curves turn black.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, w, h, Path.Direction.CW);
            path.addRoundRect(0, 0, w, h, r, r, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
