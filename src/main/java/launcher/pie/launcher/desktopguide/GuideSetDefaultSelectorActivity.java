/*
 * Shows a full-screen guide picture chosen by device brand and closes, without an exit transition,
 * on a tap on the root layout. Samsung devices on Lollipop or later get the guide_select_default
 * image. Vivo devices get the picture hidden and ll_vivo shown. Every other case keeps the
 * layout's defaults.
 */
package launcher.pie.launcher.desktopguide;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.c.a.d;

import launcher.pie.launcher.R;

public class GuideSetDefaultSelectorActivity extends Activity implements View.OnClickListener {

    private FrameLayout fl_root;
    private ImageView iv_background;
    private LinearLayout ll_vivo;

    @Override
    public void finish() {
        super.finish();
        // Zero ids suppress the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_select_default);
        fl_root = findViewById(R.id.fl_root);
        iv_background = findViewById(R.id.iv_background);
        fl_root.setOnClickListener(this);
        ll_vivo = findViewById(R.id.ll_vivo);
        String brand = Build.BRAND;
        // The brand match ignores case. A Samsung device below Lollipop fails this test and the
        // vivo test, so it keeps the default image.
        if (brand.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iv_background.setImageResource(R.drawable.guide_select_default);
        } else if (brand.equalsIgnoreCase("vivo")) {

            iv_background.setVisibility(View.GONE);
            ll_vivo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_root:
                finish();
                break;
        }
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
