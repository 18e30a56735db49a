package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmeria.store.wallpaper3dStoreMain;

/**
 * A main-thread handler of a wallpaper screen (its owner). For the 3D wallpaper store, message 5 (the store's
 * cache was cleared) starts a fresh load, and message 6 (clearing failed) or any other result closes the
 * loading dialog.
 */
public final class MessageHandler extends Handler {
    public final Object owner;

    public MessageHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(owner instanceof wallpaper3dStoreMain)) {
            return;
        }
        wallpaper3dStoreMain store = (wallpaper3dStoreMain) owner;
        if (store.isFinishing()) {
            return;
        }
        if (msg.what == 5) {
            new DispatchRunnable4(22, store).run();
            return;
        }
        // The load is over: its ten-second time-out is dropped with the loading dialog.
        removeCallbacksAndMessages(null);
        wallpaper3dStoreMain.dismissLoading(store);
    }
}
