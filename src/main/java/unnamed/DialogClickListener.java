package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.renmeria.RenmeRiaEdit;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    /**
     * Type 0 finishes RenmeRiaEdit without cancelling the dialog. Type 1 cancels and finishes
     * ImageSelectorActivity. Any other type cancels and finishes VideoSelectorActivity. The
     * activity must match the type, or the cast throws. The clicked button is ignored.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i2) {
            case 0:
                ((RenmeRiaEdit) appCompatActivity).finish();
                break;
            case 1:
                dialogInterface.cancel();
                ((ImageSelectorActivity) appCompatActivity).finish();
                break;
            default:
                dialogInterface.cancel();
                ((VideoSelectorActivity) appCompatActivity).finish();
                break;
        }
    }
}
