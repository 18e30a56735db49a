/*
 * Shows a one-screen guide whose centre card starts transparent and, after an 800 ms delay,
 * becomes opaque, scales up to full size and starts the GuideSetDefaultView demo animation. A tap
 * on the root layout or the got-it text closes the screen with no exit transition. onDestroy tears
 * down the demo view's animators.
 */
package launcher.pie.launcher.desktopguide;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.c.a.d;

import launcher.pie.launcher.R;

public class GuideSetDefaultActivity extends Activity implements View.OnClickListener {

    private LinearLayout rootView;
    private TextView gotIt;
    public GuideSetDefaultView guideSetDefaultView;

    public LinearLayout centerView;
    public ObjectAnimator objectAnimator;
    public ObjectAnimator objectAnimator2;

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids turn off the window transition that would otherwise follow finish.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_set_default);

        guideSetDefaultView = findViewById(R.id.fl_background);
        rootView = (LinearLayout) findViewById(R.id.ll_root);
        centerView = (LinearLayout) findViewById(R.id.cl_center);
        gotIt = findViewById(R.id.tv_got_it);

        rootView.setOnClickListener(this);
        gotIt.setOnClickListener(this);

        // Alpha 0 keeps the card invisible until the delayed runnable sets it to 1.
        centerView.setAlpha(0);
        centerView.setScaleX(0.5f);
        centerView.setScaleX(0.5f);

        // Both animators run from 0.5 to 1 over 150 ms with a linear interpolator and are started
        // together, so the card grows in both axes at once.
        objectAnimator = ObjectAnimator.ofFloat(centerView, "scaleY", 0.5f, 1);
        objectAnimator2 = ObjectAnimator.ofFloat(centerView, "scaleX", 0.5f, 1);

        LinearInterpolator linearInterpolator = new LinearInterpolator();

        objectAnimator.setInterpolator(linearInterpolator);
        objectAnimator2.setInterpolator(linearInterpolator);
        objectAnimator.setDuration(150);
        objectAnimator2.setDuration(150);


        centerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                centerView.setAlpha(1);
                objectAnimator.start();
                objectAnimator2.start();

                // The view comes from findViewById, which returns null if the layout has no
                // fl_background.
                if (guideSetDefaultView != null) {
                    guideSetDefaultView.showAnim();
                }
            }
        }, 800);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.ll_root:
            case R.id.tv_got_it:
                GuideSetDefaultActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy removes the set's listeners before cancelling, so no further replay is queued. A
        // delayed runnable that fires afterwards finds the animators null and starts nothing.
        guideSetDefaultView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        d.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        d.a(this);
    }
}
