package unnamed;

import android.util.Log;

import com.lib.request.Request;

import java.util.ArrayList;

/** Hands the icon mark lists the resource server sends (first the cached one) to the view model. */
public final class IconMarkCallback implements Request.Callback {
    public final IconMarkViewModel viewModel;

    public IconMarkCallback(IconMarkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(ArrayList nodeBeans) {
        viewModel.marks.postValue(nodeBeans);
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.w("IconMark", "Icon marks not loaded", throwable);
    }

    @Override
    public void onUpgrade(ArrayList nodeBeans) {
        viewModel.marks.postValue(nodeBeans);
    }

    @Override
    public void onUpgrade(String message) {
    }
}
