package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the studio's view models of a kind of user file (e.g. "texture") for the application. */
public final class IconViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String kind;

    public IconViewModelFactory(Application application, String kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new TextureViewModel(application, kind));
    }
}
