/*
 * Two-button notice dialog over the launcher: cancel dismisses it, while OK only calls a
 * registered listener and leaves the dialog open. onCreate inflates the layout, wires both buttons
 * to the shared onClick, and sizes the window.
 */
package launcher.pie.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.pie.launcher.R;

import launcher.pie.launcher.Launcher;

public final class NoticeDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;

    public interface OnOkClickListener {
        void onOkClick();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xdialog_notice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Four fifths of the screen width in integer pixels; a 1080 px wide display gives 864.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Stays null until setOnOkClickListener is called, and OK taps do nothing while it is null.
     */
    private NoticeDialog.OnOkClickListener onOkClickListener = null;

    public NoticeDialog(@NonNull Launcher context) {
        super(context, R.style.quick_option_dialog);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on view id, so only the two buttons wired in onCreate reach a case.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
                break;
            default:
                break;
        }
    }

    public final void setOnOkClickListener(NoticeDialog.OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
