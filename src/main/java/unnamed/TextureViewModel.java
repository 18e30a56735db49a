package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The user's own textures (kind "texture": the image files in icon_studio/texture of the app's
 * external files), as NameEvents in liveData; load reads the folder again off the main thread.
 */
public final class TextureViewModel extends ViewModel {
    public final Application application;
    public final String kind;
    public final MutableLiveData liveData = new MutableLiveData();

    public TextureViewModel(Application application, String kind) {
        this.application = application;
        this.kind = kind;
        load();
    }

    public void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList items = new ArrayList();
                File[] files = new File(application.getExternalFilesDir(null) + "/icon_studio/" + kind).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            items.add(new NameEvent(file.getName(), 1));
                        }
                    }
                }
                liveData.postValue(items);
            }
        }).start();
    }
}
