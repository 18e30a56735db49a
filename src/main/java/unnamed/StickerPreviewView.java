package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.renmeria.RenmeRiaEdit;

/**
 * The DIY editor's preview of the wallpaper being made (drawn as the sticker canvas draws it).
 * Pausing it saves the wallpaper as the editor's save does (RenmeRiaTask), unless saving was
 * turned off, as when its dialog is dismissed (DismissDispatcher kind 0).
 */
public class StickerPreviewView extends StickerCanvas {
    private boolean save = true;

    public StickerPreviewView(Context context) {
        super(context);
    }

    public StickerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void onPause() {
        if (save && getContext() instanceof RenmeRiaEdit && getBgBmp() != null) {
            new RenmeRiaTask((RenmeRiaEdit) getContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
