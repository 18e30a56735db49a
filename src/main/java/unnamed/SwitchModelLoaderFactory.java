/*
 * Glide model loader factory whose kind, fixed at construction, picks the loader: kind 0 builds a
 * PrimaryModelLoader, and any other kind builds an AlternateModelLoader.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class SwitchModelLoaderFactory implements ModelLoaderFactory {
    public final int kind;

    public SwitchModelLoaderFactory(int n) {
        this.kind = n;
    }

    private final void ignoreFirst() {
    }

    private final void ignoreSecond() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Each call returns a new loader and never consults the multi-factory argument.
        switch (this.kind) {
            case 0:
                return new PrimaryModelLoader();
            default:
                return new AlternateModelLoader();
        }
    }

    @Override
    public final void teardown() {
        int kind = this.kind;
    }
}
