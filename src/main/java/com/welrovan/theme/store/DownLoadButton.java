package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import launcher.pie.launcher.R;
import unnamed.OnDownloadClickListener;

/**
 * A theme's download button: state 0 offers the download, 1 shows the progress in percent, 2
 * (downloaded) offers to apply. Its click (ClickDispatcher 11) acts on downloadListener.
 */
public class DownLoadButton extends TextView {
    public OnDownloadClickListener downloadListener;
    public int state;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setState(0);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            setBackgroundColor(0xFF1E88E5);
            setText(R.string.theme_download);
        } else if (state == 1) {
            setBackgroundColor(0xFF90A4AE);
            setText("0%");
        } else {
            setBackgroundColor(0xFF43A047);
            setText(R.string.theme_apply);
        }
    }

    /** Shows the download's progress (0 to 100) while downloading. */
    public void setProgress(int percent) {
        if (state == 1) {
            setText(percent + "%");
        }
    }
}
