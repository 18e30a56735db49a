/*
 * Lets Glide load ImageModel objects: each load is keyed by the model's key and fetched by a new
 * ImageDataFetcher.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class ImageModelLoader implements ModelLoader {
    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        return new ModelLoader.LoadData(((ImageModel) obj).getKey(), new ImageDataFetcher());
    }

    @Override
    public final boolean handles(Object obj) {
        return true;
    }
}
