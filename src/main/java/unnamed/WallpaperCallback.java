package unnamed;

/** What the 3D wallpaper renderer tells its view: layers loaded (or none), and a frame wanted. */
public interface WallpaperCallback {
    void onLayersLoaded(boolean hasLayers);

    void requestRender();
}
