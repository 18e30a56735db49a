package launcher.pie.launcher.welcomeguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.HelpActivity;

import unnamed.ClickHandler;

/**
 * The terms of service link shown while the launcher loads for the first time; a tap opens the
 * terms page (HelpActivity, page 206).
 */
public final class LauncherLoadingTermsView extends TextView {
    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.pref_terms_of_service);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setOnClickListener(new ClickHandler(10, this));
    }

    /** The link's tap (ClickHandler 10). */
    public static void handleClick(LauncherLoadingTermsView view) {
        Intent intent = new Intent(view.getContext(), HelpActivity.class);
        intent.putExtra("switch_webview_select", 206);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
