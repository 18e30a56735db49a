package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.elmetra.ext.H5GameBrowser;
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
     * ImageSelectorActivity. Type 3 finishes H5GameBrowser, and type 4 only cancels. Any other type
     * cancels and finishes VideoSelectorActivity. The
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
            case 3:
                ((H5GameBrowser) appCompatActivity).finish();
                break;
            case 4:
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.cancel();
                ((VideoSelectorActivity) appCompatActivity).finish();
                break;
        }
    }
}
