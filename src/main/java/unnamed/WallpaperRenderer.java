/*
 * Renders a layered parallax wallpaper with OpenGL ES 2.0, plus an optional snowfall overlay.
 * onSurfaceCreated builds the shader programs and the snow system. onSurfaceChanged records the
 * surface size, sets the projection frustum and raises needsReload. The next onDrawFrame then
 * rebuilds the layer list from a preference-stored path list: config files, images and their
 * optional mask images. Every frame then eases the tilt input toward its target and draws each
 * layer with a per-layer view matrix, followed by the snow. The layers, the per-layer config
 * arrays, smoothTilt and firstFrame are shared between the reload step and the draw step, and all
 * of this runs in the renderer callbacks.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import launcher.pie.launcher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a GLSurfaceView.Renderer, its three on* callbacks run on the view's GL thread with the
 * context current, which is why texture deletion and layer loading are done inside onDrawFrame
 * rather than elsewhere.
 */
public final class WallpaperRenderer implements GLSurfaceView.Renderer {
    public final Context context; // Context para acceso a recursos y preferencias.
    public final WallpaperCallback listener; // Callback para notificar la carga de capas y pedir un redibujado.
    public final SharedPreferences prefs; // Preferencias de las que se leen las rutas de las imágenes.
    public boolean isPreview = false; // Indica si estamos en modo previsualización.
    /**
     * Set at the end of each onDrawFrame to the milliseconds since the previous frame divided by
     * 1000, so a 16 ms frame gives 0.016. It is used directly as the blend weight for smoothTilt,
     * and it starts at 0.
     */
    public float frameDelta; // Tiempo entre cuadros en segundos, usado para suavizar la inclinación.

    public static float cameraZoom = 2.0f; // Distancia de la cámara, ajustada por orientación.

    /**
     * Picks between two draw modes in onDrawFrame. When true, each layer gets an orbiting camera,
     * the ping-pong scale animation, mask offsets and a fixed 0.3 smoothing weight. When false, it
     * gets a flat look-at panned by the parallax shift. It is set to true again each time a mask
     * bitmap is attached.
     */
    public boolean firstFrame = true; // Activa la cámara con profundidad y el escalado animado de las capas.
    public long lastFrameTime; // Marca de tiempo del último cuadro renderizado.

    public final Camera2 camera = new Camera2(); // Cámara utilizada para la proyección del fondo.

    /**
     * projectionMatrix is set only in onSurfaceChanged. viewMatrix is rebuilt for every layer in
     * every frame, and mvpMatrix is projection times view, recomputed just before each layer is
     * drawn.
     */
    public final float[] mvpMatrix = new float[16], projectionMatrix = new float[16], viewMatrix = new float[16]; // Matrices para transformaciones (proyección, vista, MVP).

    /**
     * A single worker thread; startFrameTimer replaces it if it has been shut down.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1); // Programador para tareas periódicas.

    public float aspectRatio; // Relación de aspecto de la superficie.
    public final ArrayList<Layer> layers = new ArrayList<>(); // Lista de capas de imagen para el fondo.
    public final DispatchRunnable4 frameRunnable = new DispatchRunnable4(0, this); // Tarea ejecutada periódicamente por el programador.

    /**
     * Cancelled before a new one is scheduled, so repeated startFrameTimer calls leave one
     * periodic task from this renderer.
     */
    public ScheduledFuture frameTask; // Tarea programada cada 16 ms.

    /**
     * Set when onSurfaceChanged sees a new size and cleared at the end of the reload block in
     * onDrawFrame, so the reload runs once per size change.
     */
    public boolean needsReload; // Indica si las capas deben recargarse tras un cambio de la superficie.

    /**
     * All six arrays and the two boolean arrays below are filled from cfg.txt JSON by applyConfig
     * and indexed by layer position. Each is null when its key is absent or empty, and all are
     * reset to null at the start of every reload.
     */
    public float[] pixelX, pixelY, offsetX, offsetY; // Arreglos para desplazamientos en píxeles y coordenadas.
    public boolean[] enableScale, scaleUp; // Indicadores para habilitar el zoom y la dirección del escalado.
    public float[] angleX, angleY; // Arreglos para ángulos de rotación en los ejes X e Y.

    public ParticleState particles; // Estado de las partículas para efectos visuales.

    public SnowSystem snow; // Sistema de partículas para simular nieve.

    public int surfaceWidth, surfaceHeight; // Dimensiones actuales de la superficie.

    /**
     * setTiltFromAccel and setTiltFromAngles write tiltX and tiltY, each in [-1, 1]; onDrawFrame
     * builds its target tilt from inputX and inputY.
     */
    public float tiltX, tiltY, inputX, inputY; // Valores de inclinación y entrada del usuario.

    /**
     * smoothTilt carries state from frame to frame; targetTilt is recomputed each frame from the
     * input times scaleX and scaleY.
     */
    public final float[] smoothTilt = new float[2], targetTilt = new float[2]; // Valores suavizados e inclinación objetivo.

    public final ArrayList<String> imageUrls = new ArrayList<>(); // Lista de rutas de imágenes para las capas.
    public float scaleX = 1.0f, scaleY = 1.0f; // Factores de escala para ajustar la imagen.
    public boolean snowing = false; // Estado de nevado activado o no.
    /**
     * Cleared at the start of each reload when supported, so the first image decoded afterwards
     * supplies the colors.
     */
    public WallpaperColors wallpaperColors = null; // Colores extraídos de la primera imagen cargada.


    /**
     * Reads the default shared preferences, and picks the camera distance from the orientation at
     * construction time only: 1.3 in landscape, 2.0 otherwise.
     */
    public WallpaperRenderer(Context context, WallpaperCallback listener, boolean isPreview) {
        new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.isPreview = isPreview;
        // cameraZoom is static, so this changes it for every renderer.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            cameraZoom = 1.3f;
        } else {
            cameraZoom = 2.0f;
        }
    }

    /**
     * Returns null for a missing or empty array, so "no entries" and "no key" are treated alike. A
     * non-boolean entry throws JSONException, which applyConfig catches; the fields assigned
     * before the failing key keep their new values.
     */
    public static boolean[] parseBooleanArray(JSONArray array) throws JSONException {
        if (array == null || array.length() <= 0) {
            return null;
        }
        boolean[] result = new boolean[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = array.getBoolean(i);
        }
        return result;
    }

    /**
     * Same contract as parseBooleanArray; each entry is read as a double and narrowed to float, so
     * [0.5, 1] gives {0.5f, 1.0f}.
     */
    public static float[] parseFloatArray(JSONArray array) throws JSONException {
        if (array == null || array.length() <= 0) {
            return null;
        }
        float[] result = new float[array.length()];
        for (int i = 0; i < array.length(); i++) {
            result[i] = (float) array.getDouble(i);
        }
        return result;
    }

    /**
     * Sizes one buffer from available() and fills it with a single read, then decodes it as UTF-8.
     * Returns null when the asset cannot be opened, and applyConfig ignores null because
     * TextUtils.isEmpty treats it as empty.
     */
    public static String readAssetText(Context context, String fileName) {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            result = new String(buffer, 0, size, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns the file's lines, each followed by "\n", so a two-line file "a", "b" gives "a\nb\n".
     * A missing path gives an empty string, which applyConfig ignores. Read errors are logged and
     * yield whatever was read so far.
     */
    public static String readFileText(String filePath) {
        StringBuilder result = new StringBuilder();
        File file = new File(filePath);
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    result.append(line);
                    result.append("\n");
                }
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (IOException e3) {
                e3.printStackTrace();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return result.toString();
    }

    /**
     * Every successful parse overwrites all eight arrays, so a key missing from the JSON becomes
     * null. For example, {"offsetX":[0.5,0.2]} sets offsetX to {0.5f, 0.2f} and the other seven to
     * null. When the path list holds two cfg.txt entries, the later one fully replaces the
     * earlier. optJSONArray also yields null when the value under a key is not an array.
     */
    public final void applyConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject config = new JSONObject(json);
            this.enableScale = parseBooleanArray(config.optJSONArray("enableScale"));
            this.scaleUp = parseBooleanArray(config.optJSONArray("scaleUp"));
            this.offsetX = parseFloatArray(config.optJSONArray("offsetX"));
            this.offsetY = parseFloatArray(config.optJSONArray("offsetY"));
            this.pixelX = parseFloatArray(config.optJSONArray("pixelX"));
            this.pixelY = parseFloatArray(config.optJSONArray("pixelY"));
            this.angleX = parseFloatArray(config.optJSONArray("angleX"));
            this.angleY = parseFloatArray(config.optJSONArray("angleY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides each axis by 9.8 and clamps the result to [-1, 1]: x = 4.9 gives 0.5, and x = -20
     * gives -1.
     */
    public final void setTiltFromAccel(float x, float y) {
        this.tiltX = Math.max(Math.min(x / 9.8f, 1.0f), -1.0f);
        this.tiltY = Math.max(Math.min(y / 9.8f, 1.0f), -1.0f);
    }

    /**
     * Math.sin takes radians, so an angle of π/2 gives 1 and 0 gives 0; the results always lie in
     * [-1, 1].
     */
    public final void setTiltFromAngles(float x, float y) {
        this.tiltX = (float) Math.sin(x);
        this.tiltY = (float) Math.sin(y);
    }

    /**
     * Runs only while wallpaperColors is still null, so after a reset only the first decoded image
     * counts. It takes the color of the scanner's maxItem, or black when there is none, and uses
     * that one color for all three slots.
     */
    public final void updateColorsFromBitmap(Bitmap bitmap) {
        if (BooleanFlags.supportsWallpaperColors && this.wallpaperColors == null) {
            Item hasLightVibrantColor = new EdgeScanner(bitmap).scan().maxItem;
            int colour = hasLightVibrantColor != null ? hasLightVibrantColor.color : Color.BLACK;
            ColorHelper.prepare();
            this.wallpaperColors = ColorHelper.createWallpaperColors(Color.valueOf(colour), Color.valueOf(colour), Color.valueOf(colour));
        }
    }

    /**
     * Resets lastFrameTime so the next frameDelta measures from now. Any earlier periodic task is
     * cancelled, with interruption, before frameRunnable is scheduled every 16 ms starting at
     * once, on a recreated scheduler if the old one was shut down.
     */
    public final void startFrameTimer() {
        this.lastFrameTime = System.currentTimeMillis();
        if (this.frameTask != null) {
            this.frameTask.cancel(true);
        }
        if (this.scheduler == null || this.scheduler.isShutdown()) {
            this.scheduler = Executors.newScheduledThreadPool(1);
        }
        if (!this.scheduler.isShutdown()) {
            this.frameTask = this.scheduler.scheduleAtFixedRate(this.frameRunnable, 0, 16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Two phases. If needsReload is set, the layer list is rebuilt from preferences first. Then
     * the current frame is drawn: the tilt is eased, each layer gets its own view matrix and draw
     * call, and the snow pass runs last.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
        if (this.needsReload) {
            Context context = this.context;
            // Overwritten by each image that gets as far as tag extraction, so the last such image
            // decides the snow setting below.
            String tag = "";
            if (BooleanFlags.supportsWallpaperColors) {
                this.wallpaperColors = null;
            }
            // The old layers' GPU textures are deleted before the list is cleared; once the Layer
            // objects are dropped, these texture names could no longer be freed.
            Iterator<Layer> it = this.layers.iterator();
            while (it.hasNext()) {
                Layer oldLayer = it.next();
                if (oldLayer.textureIds != null) {
                    GLES20.glDeleteTextures(oldLayer.textureIds.length, oldLayer.textureIds, 0);
                    oldLayer.textureIds = null;
                }
                if (oldLayer.maskTextureIds != null) {
                    GLES20.glDeleteTextures(oldLayer.maskTextureIds.length, oldLayer.maskTextureIds, 0);
                    oldLayer.maskTextureIds = null;
                }
            }
            this.layers.clear();
            this.imageUrls.clear();
            // Cleared so that a config from the previous load does not apply when the new path
            // list has no cfg.txt.
            this.enableScale = null;
            this.scaleUp = null;
            this.offsetX = null;
            this.offsetY = null;
            this.pixelX = null;
            this.pixelY = null;
            this.angleX = null;
            this.angleY = null;
            SharedPreferences sharedPreferences = this.prefs;
            // Preview mode reads the path list under "picPreURL", and the live wallpaper reads it
            // under "picURL".
            if (this.isPreview) {
                GlUtil.readStringList(this.imageUrls, sharedPreferences, "picPreURL");
            } else {
                GlUtil.readStringList(this.imageUrls, sharedPreferences, "picURL");
            }
            this.imageUrls.toString();
            try {
                AssetManager assets = context.getAssets();
                String layerName = "";
                // Paths are handled in list order. Layers are added, and later drawn, in that same
                // order, so each later layer blends over the earlier ones.
                for (int i = 0; i < this.imageUrls.size(); i++) {
                    String path = this.imageUrls.get(i);
                    // A config entry is applied wherever it appears in the list, because the
                    // arrays are only read in the second loop. Paths starting with "data" are read
                    // as assets, all others as files.
                    if (path.endsWith("cfg.txt")) {
                        if (path.startsWith("data")) {
                            applyConfig(readAssetText(context, path));
                        } else {
                            applyConfig(readFileText(path));
                        }
                        continue;
                    }
                    // Only these four extensions become layers, and the check is case-sensitive,
                    // so ".PNG" is skipped.
                    if (!path.endsWith(".png") && !path.endsWith(".jpg") && !path.endsWith(".webp") && !path.endsWith(".jpeg")) {
                        continue;
                    }
                    // The extension keeps its dot: "data/sky.png" gives ".png".
                    String extension = path.substring(path.lastIndexOf("."));
                    // Mask images are never layers on their own; each is found later from its base
                    // image's name.
                    if (path.endsWith("_mask" + extension) || path.endsWith("Msk" + extension)) {
                        continue;
                    }
                    // The layer name is the last path segment without its extension:
                    // "data/wp/bg_a_b_0.5_-0.25.png" gives "bg_a_b_0.5_-0.25".
                    String[] parts = path.split("/");
                    if (parts.length > 0) {
                        layerName = parts[parts.length - 1].trim();
                        if (layerName.lastIndexOf(".") < 0) {
                            continue;
                        }
                        layerName = layerName.substring(0, layerName.lastIndexOf("."));
                    }
                    // For "data/sky.png" these give "data/sky_mask.png" and "data/skyMsk.png".
                    String maskPath = path.substring(0, path.lastIndexOf(".")) + "_mask" + extension;
                    String mskPath = path.substring(0, path.lastIndexOf(".")) + "Msk" + extension;
                    if (!path.startsWith("data")) {
                        File imageFile = new File(path);
                        if (!imageFile.exists() || imageFile.isDirectory()) {
                            continue;
                        }
                        // The split runs over the whole path, directories included.
                        // "/sdcard/wp_snowleopard_1.png" gives three parts, so the tag is
                        // "snowleopard"; with fewer than three parts the tag is empty.
                        String[] nameParts = this.imageUrls.get(i).split("_");
                        tag = nameParts.length > 2 ? nameParts[1] : "";
                        // The stream is closed in the finally block even if decoding throws.
                        FileInputStream fileStream = new FileInputStream(this.imageUrls.get(i));
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(fileStream);
                        } finally {
                            fileStream.close();
                        }
                        updateColorsFromBitmap(bitmap);
                        Layer layer = new Layer(bitmap);
                        layer.name = layerName;
                        File maskFile = new File(maskPath);
                        File mskFile = new File(mskPath);
                        // "_mask" takes priority over "Msk". firstFrame is set only when setMask
                        // returns without throwing, and a failing mask leaves the layer unmasked.
                        if (!maskFile.exists()) {
                            if (mskFile.exists()) {
                                try {
                                    layer.setMask(BitmapFactory.decodeFile(mskPath));
                                    this.firstFrame = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                layer.setMask(BitmapFactory.decodeFile(maskPath));
                                this.firstFrame = true;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        this.layers.add(layer);
                    } else {
                        String[] nameParts = this.imageUrls.get(i).split("_");
                        tag = nameParts.length > 2 ? nameParts[1] : "";
                        InputStream stream;
                        try {
                            // An asset path that cannot be opened is skipped, and no layer is
                            // added for it.
                            stream = assets.open(this.imageUrls.get(i));
                        } catch (IOException e3) {
                            // Se omite la imagen que no existe en los assets.
                            continue;
                        }
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } finally {
                            stream.close();
                        }
                        updateColorsFromBitmap(bitmap);
                        Layer layer = new Layer(bitmap);
                        layer.name = layerName;
                        // Tries the "_mask" asset first and falls back to "Msk" when any exception
                        // is thrown; if both fail, the layer has no mask. try-with-resources
                        // closes each stream.
                        try (InputStream maskStream = assets.open(maskPath)) {
                            layer.setMask(BitmapFactory.decodeStream(maskStream));
                            this.firstFrame = true;
                        } catch (Exception unused) {
                            try (InputStream mskStream = assets.open(mskPath)) {
                                layer.setMask(BitmapFactory.decodeStream(mskStream));
                                this.firstFrame = true;
                            } catch (Exception unused2) {
                            }
                        }
                        this.layers.add(layer);
                    }
                }
                // Config is applied after every layer exists, so array index i refers to the i-th
                // loaded layer, not the i-th path; config entries and skipped paths are not
                // counted.
                for (int index = 0; index < this.layers.size(); index++) {
                    Layer layer = this.layers.get(index);
                    if (this.firstFrame) {
                        // The default of no scaling is used unless both flag arrays exist,
                        // enableScale has exactly one entry per layer and scaleUp has no fewer.
                        if (this.enableScale == null || this.scaleUp == null || this.enableScale.length != this.layers.size() || this.scaleUp.length < this.layers.size()) {
                            layer.scaleFrom = 1.0f;
                            layer.scaleTo = 1.0f;
                        } else if (this.enableScale[index]) {
                            if (this.scaleUp[index]) {
                                layer.scaleFrom = 1.0f;
                                layer.scaleTo = 1.1f;
                            } else {
                                layer.scaleFrom = 1.1f;
                                layer.scaleTo = 1.0f;
                            }
                        } else {
                            layer.scaleFrom = 1.0f;
                            layer.scaleTo = 1.0f;
                        }
                    }
                    String name = layer.name;
                    float parsedX = 0.0f;
                    boolean validOffsets = false;
                    float parsedY = 0.0f;
                    // A name with exactly five "_" parts supplies its own parallax from parts 3
                    // and 4, which must both lie in [-1, 1]. For "bg_a_b_0.5_-0.25" this gives 0.5
                    // and -0.25. A parse failure or an out-of-range value falls back to the
                    // default.
                    if (!TextUtils.isEmpty(name)) {
                        String[] nameParts = name.split("_");
                        if (nameParts.length == 5) {
                            try {
                                parsedX = Float.parseFloat(nameParts[3].trim());
                                parsedY = Float.parseFloat(nameParts[4].trim());
                                if (parsedX <= 1 && parsedY <= 1 && parsedX >= -1.0f && parsedY >= -1.0f) {
                                    validOffsets = true;
                                }
                            } catch (Exception ignored) {
                                // Se usan los desplazamientos por defecto.
                            }
                        }
                    }
                    if (validOffsets) {
                        layer.parallaxX = Math.min(1.0f, Math.max(-1.0f, parsedX));
                        layer.parallaxY = Math.min(1.0f, Math.max(-1.0f, parsedY));
                    } else {
                        // The default gives the first layer the largest factor: with 3 layers,
                        // indices 0, 1 and 2 get 1.0, 0.667 and 0.333.
                        layer.parallaxX = (1.0f * (this.layers.size() - index)) / this.layers.size();
                        layer.parallaxY = (1.0f * (this.layers.size() - index)) / this.layers.size();
                    }
                    // The config arrays override both the name-derived and the default values. An
                    // array shorter than the layer list affects only the leading layers.
                    if (this.angleX != null && index < this.angleX.length) {
                        layer.angleX = this.angleX[index];
                    }
                    if (this.angleY != null && index < this.angleY.length) {
                        layer.angleY = this.angleY[index];
                    }
                    if (this.offsetX != null && index < this.offsetX.length) {
                        layer.parallaxX = this.offsetX[index];
                    }
                    if (this.offsetY != null && index < this.offsetY.length) {
                        layer.parallaxY = this.offsetY[index];
                    }
                    if (this.pixelX != null && index < this.pixelX.length) {
                        layer.pixelX = this.pixelX[index];
                    }
                    if (this.pixelY != null && index < this.pixelY.length) {
                        layer.pixelY = this.pixelY[index];
                    }
                }
            } catch (FileNotFoundException e6) {
                e6.printStackTrace();
            } catch (Exception e7) {
                // Cualquier otro error interrumpe la carga restante sin registrarse.
            }
            // Snow turns on when the tag is exactly "snowleopard" or contains "[snowflake]". start
            // gets 80 when the tag also contains "snowscape" or "snowleopard", and 40 otherwise.
            // This relies on snow having been built in onSurfaceCreated.
            if (TextUtils.equals(tag, "snowleopard") || (tag != null && tag.contains("[snowflake]"))) {
                this.snowing = true;
                if (tag.contains("snowscape") || tag.contains("snowleopard")) {
                    this.snow.start(80);
                } else {
                    this.snow.start(40);
                }
            } else {
                this.snowing = false;
            }
            // The listener learns whether at least one layer was loaded.
            WallpaperCallback wallpaperCallback = this.listener;
            if (wallpaperCallback != null) {
                boolean hasLayers = this.layers.size() > 0;
                wallpaperCallback.onLayersLoaded(hasLayers);
            }
            if (this.isPreview) {
                this.layers.size();
            }
            // Cleared only after the whole reload, so the block runs again only after another size
            // change.
            this.needsReload = false;
        }
        // Each frame starts from opaque black. The blend function ONE, ONE_MINUS_SRC_ALPHA is the
        // standard one for premultiplied-alpha colors.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.targetTilt[0] = this.inputX * this.scaleX;
        this.targetTilt[1] = this.inputY * this.scaleY;
        // Exponential easing: new = old·(1−s) + target·s. With s = 0.3, old 0 and target 1, the
        // first frame gives 0.3 and the next 0.51. With a 16 ms frameDelta, s is 0.016, so it
        // moves 1.6% of the gap per frame, and not at all on a first frame where frameDelta is
        // still 0.
        float smoothing = this.firstFrame ? 0.3f : this.frameDelta;
        this.smoothTilt[0] = (this.smoothTilt[0] * (1.0f - smoothing)) + (this.targetTilt[0] * smoothing);
        this.smoothTilt[1] = (this.smoothTilt[1] * (1.0f - smoothing)) + (this.targetTilt[1] * smoothing);
        Iterator<Layer> layerIterator = this.layers.iterator();
        while (layerIterator.hasNext()) {
            Layer layer = layerIterator.next();
            float[] tilt = {this.smoothTilt[0], this.smoothTilt[1]};
            float aspectRatio = this.aspectRatio;
            // The horizontal shift is the tilt times how far the scaled layer is wider than the
            // screen, times parallaxX. For example, with overscale 0.1, imageAspect 1.5,
            // aspectRatio 0.5, tilt 0.5 and parallax 1, the width is 1.65, the excess 1.15, and
            // the shift 0.575. The max(0, …) means a layer narrower than the screen never shifts
            // horizontally.
            float scaledWidth = (layer.overscale + 1.0f) * layer.imageAspect;
            float[] maskOffset = layer.maskOffset;
            float shiftX = tilt[0] * Math.max(0.0f, scaledWidth - aspectRatio) * layer.parallaxX;
            float shiftY = tilt[1] * layer.overscale * layer.parallaxY;
            if (this.firstFrame) {
                if (layer.hasMask) {
                    // The mask offset is the tilt scaled by the layer's pixel amounts, and it
                    // reaches the mask shader as uOffset.
                    float maskX = this.smoothTilt[0] * layer.pixelX;
                    float maskY = this.smoothTilt[1] * layer.pixelY;
                    maskOffset[0] = maskX;
                    maskOffset[1] = maskY;
                }
                // The angles are in degrees and are converted with π/180. The eye sits on a sphere
                // of radius distance at (sin yaw·cos pitch, sin pitch, cos yaw·cos
                // pitch)·distance, looking at the origin. With pitch = yaw = 0 in portrait, the
                // eye is at (0, 0, 2).
                float pitch = this.smoothTilt[1] * layer.angleY;
                float yaw = this.smoothTilt[0] * layer.angleX;
                float distance = cameraZoom;
                Camera2 camera2 = this.camera;
                camera2.pitch = pitch;
                camera2.yaw = yaw;
                camera2.distance = distance;
                camera2.eyeY = (float) (Math.sin(Math.PI * ((double) pitch) / 180.0d) * ((double) camera2.distance));
                camera2.eyeX = (float) (Math.sin(Math.PI * ((double) camera2.yaw) / 180.0d) * (Math.cos(Math.PI * ((double) camera2.pitch) / 180.0d) * ((double) camera2.distance)));
                Matrix.setLookAtM(this.viewMatrix, 0, this.camera.eyeX, this.camera.eyeY, (float) (Math.cos(Math.PI * ((double) this.camera.yaw) / 180.0d) * (Math.cos(Math.PI * ((double) this.camera.pitch) / 180.0d) * ((double) this.camera.distance))), 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
                // Applied after the look-at, so the parallax shift moves the layer in the camera's
                // frame.
                Matrix.translateM(this.viewMatrix, 0, -shiftX, -shiftY, 0.0f);
                // A 3000 ms cycle: 1500 ms elapsed gives progress 0.5. Past 1.0 the timer restarts
                // and scaleReversed flips, so the scale ping-pongs between its two ends.
                if (layer.scaleStartTime == 0) {
                    layer.scaleStartTime = System.currentTimeMillis();
                }
                layer.scaleProgress = ((float) (System.currentTimeMillis() - layer.scaleStartTime)) / 3000.0f;
                if (layer.scaleProgress > 1.0f) {
                    layer.scaleProgress = 0.0f;
                    layer.scaleStartTime = 0L;
                    layer.scaleReversed = !layer.scaleReversed;
                }
                float scale = layer.scaleFrom;
                if (layer.scaleFrom != layer.scaleTo) {
                    // A linear blend, scale = to·t + from·(1−t), where t is the interpolated
                    // progress, or the interpolation of 1−progress when reversed. From 1.0 to 1.1
                    // with t = 0.5 this gives 1.05.
                    scale = (layer.scaleTo * (layer.scaleReversed ? layer.interpolator.getInterpolation(1.0f - layer.scaleProgress) : layer.interpolator.getInterpolation(layer.scaleProgress))) + (layer.scaleFrom * (1.0f - (layer.scaleReversed ? layer.interpolator.getInterpolation(1.0f - layer.scaleProgress) : layer.interpolator.getInterpolation(layer.scaleProgress))));
                }
                Matrix.scaleM(this.viewMatrix, 0, scale, scale, scale);
            } else {
                // Flat mode: the camera at z = 2 sits over the shift and looks straight down −z,
                // so the layer pans with no rotation or scale.
                Matrix.setLookAtM(this.viewMatrix, 0, shiftX, shiftY, 2.0f, shiftX, shiftY, 0.0f, 0.0f, 1.0f, 0.0f);
            }
            // There is no model matrix: each layer's MVP is the shared projection times that
            // layer's view matrix.
            Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
            // Layers whose loaded flag is false are skipped entirely.
            if (layer.loaded) {
                // Masked layers use the mask program with mesh buffers and indexed triangles. The
                // others use the basic program with a triangle strip.
                int program = layer.hasMask ? Layer.maskProgram : Layer.basicProgram;
                GLES20.glUseProgram(program);
                GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, this.mvpMatrix, 0);
                int positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
                GLES20.glEnableVertexAttribArray(positionHandle);
                if (layer.hasMask) {
                    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, layer.meshVertexBuffer);
                } else {
                    GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, layer.vertexBuffer);
                }
                int texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoords");
                GLES20.glEnableVertexAttribArray(texCoordHandle);
                if (layer.hasMask) {
                    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, layer.meshTexCoordBuffer);
                } else {
                    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, layer.texCoordBuffer);
                }
                // Unit 0 holds the image (uTexture), and unit 1 holds the mask (uMask).
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.textureIds[0]);
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
                if (layer.hasMask) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layer.maskTextureIds[0]);
                    GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uMask"), 1);
                    GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uOffset"), maskOffset[0], maskOffset[1]);
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, layer.indices.length, GLES20.GL_UNSIGNED_SHORT, layer.indexBuffer);
                } else {
                    // Three floats per vertex, so the vertex count is vertices.length / 3.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, layer.vertices.length / 3);
                }
                // Disabled again so the next layer or the snow program does not read stale
                // attribute arrays.
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(texCoordHandle);
            }
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        // Snow is drawn on top of every layer, and only while snowing is set and the system
        // reports ready.
        if (this.snowing && this.snow.ready) {
            SnowSystem snowSystem = this.snow;
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glUseProgram(snowSystem.program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, snowSystem.textureId);
            Matrix.setIdentityM(snowSystem.viewMatrix, 0);
            // The snow pass uses its own fixed frustum, from −1 to 1 on both axes with near 1 and
            // far 100, and a camera at z = 1 looking at the origin.
            Matrix.frustumM(snowSystem.projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 100.0f);
            Matrix.setLookAtM(snowSystem.viewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(snowSystem.mvpMatrix, 0, snowSystem.projectionMatrix, 0, snowSystem.viewMatrix, 0);
            ArrayList<Snowflake> flakes = snowSystem.flakes;
            for (int index = 0; index < flakes.size(); index++) {
                int offset = index * 5;
                Snowflake snowflake = flakes.get(index);
                // Each flake moves by its drift and fall speed. Its angle advances by
                // direction·angleStep times a random factor in [0.9, 1.1) and is wrapped back into
                // [−π, π].
                snowflake.x += snowflake.driftX;
                snowflake.y -= snowflake.fallSpeed;
                snowflake.angle = (float) ((((Math.random() / 5.0d) + 0.9d) * (snowflake.direction * snowflake.angleStep)) + snowflake.angle);
                if (snowflake.angle > 3.141592653589793d) {
                    snowflake.angle = (float) (snowflake.angle - 6.283185307179586d);
                }
                if (snowflake.angle < -3.141592653589793d) {
                    snowflake.angle = (float) (snowflake.angle + 6.283185307179586d);
                }
                // A flake that falls below −1 has y set to 1 and then reset() called on it.
                if (snowflake.y < -1.0f) {
                    snowflake.y = 1.0f;
                    snowflake.reset();
                }
                // Five floats per flake (x, y, z = 0, scale, alpha), which is the 20-byte stride
                // used below; only this flake's slice of the buffer is rewritten.
                snowSystem.vertexData[offset] = snowflake.x;
                snowSystem.vertexData[offset + 1] = snowflake.y;
                snowSystem.vertexData[offset + 2] = 0.0f;
                snowSystem.vertexData[offset + 3] = snowflake.scale;
                snowSystem.vertexData[offset + 4] = snowflake.alpha;
                snowSystem.vertexBuffer.position(offset);
                snowSystem.vertexBuffer.put(snowSystem.vertexData, offset, 5);
                snowSystem.vertexBuffer.position(0);
            }
            snowSystem.vertexBuffer.position(0);
            // Android's glVertexAttribPointer reads from the buffer's current position. Positions
            // 0, 3 and 4 with a 20-byte stride therefore select position, scale and alpha from the
            // same interleaved data.
            GLES20.glVertexAttribPointer(snowSystem.positionHandle, 3, GLES20.GL_FLOAT, false, 20, snowSystem.vertexBuffer);
            GLES20.glEnableVertexAttribArray(snowSystem.positionHandle);
            snowSystem.vertexBuffer.position(0);
            snowSystem.vertexBuffer.position(3);
            GLES20.glVertexAttribPointer(snowSystem.scaleHandle, 1, GLES20.GL_FLOAT, false, 20, snowSystem.vertexBuffer);
            GLES20.glEnableVertexAttribArray(snowSystem.scaleHandle);
            snowSystem.vertexBuffer.position(0);
            snowSystem.vertexBuffer.position(4);
            GLES20.glVertexAttribPointer(snowSystem.alphaHandle, 1, GLES20.GL_FLOAT, false, 20, snowSystem.vertexBuffer);
            GLES20.glEnableVertexAttribArray(snowSystem.alphaHandle);
            snowSystem.vertexBuffer.position(0);
            GLES20.glUniformMatrix4fv(snowSystem.mvpMatrixHandle, 1, false, snowSystem.mvpMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, snowSystem.flakeCount);
            GLES20.glDisableVertexAttribArray(snowSystem.positionHandle);
            GLES20.glDisableVertexAttribArray(snowSystem.scaleHandle);
            GLES20.glDisableVertexAttribArray(snowSystem.alphaHandle);
            GLES20.glUseProgram(0);
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        // frameDelta measures from the end of the previous frame, or from startFrameTimer if it
        // ran more recently.
        if (this.lastFrameTime != 0) {
            this.frameDelta = ((float) (System.currentTimeMillis() - this.lastFrameTime)) / 1000.0f;
        }
        this.lastFrameTime = System.currentTimeMillis();
    }

    /**
     * A height of 0 becomes 1 so the aspect division cannot divide by zero. Work happens only when
     * the size differs from the last one recorded.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        if (height == 0) {
            height = 1;
        }
        if (height != this.surfaceHeight || width != this.surfaceWidth) {
            // For 1080×1920 the aspect is 0.5625, so the frustum spans x ±0.281 and y ±0.5, with
            // near 1 and far 15.
            this.aspectRatio = (float) width / height;
            this.surfaceHeight = height;
            this.surfaceWidth = width;
            GLES20.glViewport(0, 0, width, height);
            Matrix.frustumM(this.projectionMatrix, 0, (-this.aspectRatio) / 2.0f, this.aspectRatio / 2.0f, -0.5f, 0.5f, 1.0f, 15.0f);
            // A new size forces the layers to be rebuilt on the next draw.
            this.needsReload = true;
            if (this.particles != null) {
                MatrixUtils.applyAspect(this.aspectRatio, (float[]) this.particles.projectionMatrix);
            }
            // snow is created in onSurfaceCreated, which GLSurfaceView calls before
            // onSurfaceChanged.
            MatrixUtils.applyAspect(this.aspectRatio, this.snow.projectionMatrix);
            this.listener.requestRender();
        }
    }

    /**
     * A new EGL context makes the old texture names invalid, so they are nulled without being
     * deleted; the next reload then does not delete names in the new context. Zeroing the size
     * makes the next onSurfaceChanged always pass its size check and set needsReload, even at the
     * same size.
     */
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        for (Layer oldLayer : this.layers) {
            oldLayer.textureIds = null;
            oldLayer.maskTextureIds = null;
        }
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ONE, GLES20.GL_ONE);
        // The basic program passes texture coordinates through and samples uTexture. The mask
        // program is built from the raw vertex and fragment resources.
        Layer.basicProgram = NetworkUtils.linkProgram(NetworkUtils.compileShader(GLES20.GL_VERTEX_SHADER, "uniform mat4 uMVPMatrix;attribute vec4 aPosition;attribute vec2 aTexCoords;varying vec2 vTexCoords;void main(){  vTexCoords = aTexCoords;  gl_Position = uMVPMatrix * aPosition;}"), NetworkUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;uniform sampler2D uTexture;varying vec2 vTexCoords;void main(){  gl_FragColor = texture2D(uTexture, vTexCoords);}"));
        String vertexSource = ColorStateListUtils.readRawText(R.raw.vertex, this.context);
        String fragmentSource = ColorStateListUtils.readRawText(R.raw.fragment, this.context);
        Layer.maskProgram = NetworkUtils.linkProgram(NetworkUtils.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource), NetworkUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        // Its projectionMatrix is the one onSurfaceChanged later adjusts for the aspect.
        ParticleState particleState = new ParticleState();
        particleState.projectionMatrix = new float[16];
        new Random();
        particleState.context = this.context;
        System.nanoTime();
        Color.rgb(255, 255, 255);
        ShaderHelper.toFloatBuffer(new float[1000]);
        this.particles = particleState;
        particleState.program = ShaderHelper.createProgram(ColorStateListUtils.readRawText(R.raw.vertex_particle, this.context), ColorStateListUtils.readRawText(R.raw.fragment_particle, this.context), null);
        GLES20.glGetUniformLocation(particleState.program, "uMVPMatrix");
        GLES20.glGetUniformLocation(particleState.program, "uTime");
        GLES20.glGetUniformLocation(particleState.program, "a_OpenMouth");
        GLES20.glGetAttribLocation(particleState.program, "a_Position");
        GLES20.glGetAttribLocation(particleState.program, "a_Color");
        GLES20.glGetAttribLocation(particleState.program, "a_DirectionVector");
        GLES20.glGetAttribLocation(particleState.program, "a_ParticleStartTime");
        NetworkUtils.loadTexture(R.drawable.particle_texture, this.context);
        // Starts with 40 flakes, not ready and an empty flake list. The uniform and attribute
        // handles looked up below are the ones the snow pass in onDrawFrame binds.
        SnowSystem snowSystem = new SnowSystem();
        snowSystem.projectionMatrix = new float[16];
        snowSystem.viewMatrix = new float[16];
        snowSystem.mvpMatrix = new float[16];
        snowSystem.flakeCount = 40;
        snowSystem.ready = false;
        snowSystem.flakes = new ArrayList<>();
        snowSystem.context = this.context;
        this.snow = snowSystem;
        snowSystem.program = ShaderHelper.createProgram(ColorStateListUtils.readRawText(R.raw.vertex_snow, this.context), ColorStateListUtils.readRawText(R.raw.fragment_snow, this.context), null);
        snowSystem.mvpMatrixHandle = GLES20.glGetUniformLocation(snowSystem.program, "uMVPMatrix");
        snowSystem.positionHandle = GLES20.glGetAttribLocation(snowSystem.program, "a_Position");
        snowSystem.scaleHandle = GLES20.glGetAttribLocation(snowSystem.program, "a_Scale");
        snowSystem.alphaHandle = GLES20.glGetAttribLocation(snowSystem.program, "a_Alpha");
        snowSystem.textureId = NetworkUtils.loadTexture(R.drawable.snowflake_particle, this.context);
    }
}
