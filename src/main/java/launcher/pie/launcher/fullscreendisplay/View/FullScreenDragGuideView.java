/*
 * Shows a gesture tutorial overlay that a single button steps through four stages. It inflates its
 * layout and places the guide text and the button from the display size. It then starts at stage 0
 * with its first image and text. Each tap advances `mStage`, swapping the image and text, and
 * stage 3 also relabels the button. A tap at stage 3 asks `FullScreenManager` to remove the view.
 */
package launcher.pie.launcher.fullscreendisplay.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.pie.launcher.LauncherApplication;
import launcher.pie.launcher.R;
import launcher.pie.launcher.fullscreendisplay.FullScreenManager;

public class FullScreenDragGuideView extends FrameLayout {

    private Handler mHandler = new Handler();

    private WindowManager windowManager;
    int width;
    int height;
    ImageView guideImageView;
    TextView guideTextView;
    TextView buttonTextView;
    /**
     * Current tutorial stage, 0 through 3; only the button's click handler changes it.
     */
    int mStage;

    public FullScreenDragGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullScreenDragGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);// 获取屏幕分辨率
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        LayoutInflater.from(context).inflate(R.layout.full_screen_view_dragguide, this);

        guideImageView = findViewById(R.id.guide_img);
        guideTextView = findViewById(R.id.guide_text);
        // Integer division places the text one eighth down the screen, e.g. 2340 / 8 = 292 px.
        guideTextView.setY(height / 8);
        guideTextView.setText(R.string.full_screen_display_gestures_guide_guide_text_1);

        buttonTextView = findViewById(R.id.button);
        int i = dp2px(120);
        // `setX` moves the left edge, so the button's left side sits 120 dp in from the right
        // edge.
        buttonTextView.setX(width - i);
        // The division truncates before multiplying, e.g. 2340 / 6 = 390, times 5 = 1950 px.
        buttonTextView.setY(height / 6 * 5);
        buttonTextView.setText(R.string.full_screen_display_gestures_guide_button_1);

        mStage = 0;
        buttonTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stages move forward only; stage 3 does not advance, and each further tap there
                // repeats the remove request.
                switch (mStage){
                    case 0:
                        mStage = 1;
                        guideImageView.setImageResource(R.mipmap.full_screen_display_guide_left_right_2);
                        guideTextView.setText(R.string.full_screen_display_gestures_guide_guide_text_2);
                        break;
                    case 1:
                        mStage = 2;
                        guideImageView.setImageResource(R.mipmap.full_screen_display_guide_left_right_1);
                        guideTextView.setText(R.string.full_screen_display_gestures_guide_guide_text_3);
                        break;
                    case 2:
                        mStage = 3;
                        guideImageView.setImageResource(R.mipmap.full_screen_display_guide_back);
                        guideTextView.setText(R.string.full_screen_display_gestures_guide_guide_text_4);
                        buttonTextView.setText(R.string.full_screen_display_gestures_guide_button_3);
                        break;
                    case 3:
                        // The application context is passed, not the view's own context.
                        FullScreenManager.getInstance().removeFullScreenDragGuideView(LauncherApplication.getContext());
                        break;
                }
            }
        });

        // Sets the stage 0 image, which the first tap replaces.
        guideImageView.setImageResource(R.mipmap.full_screen_display_guide_left_right_3);
    }

    /**
     * Rounds dp to the nearest pixel using the application's display density.
     */
    private int dp2px(float dpValue) {
        Context context = LauncherApplication.getContext();
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
