/*
 * Plays locally stored video clips inside a launcher widget by rendering MediaPlayer output
 * through its own OpenGL ES 2 pipeline onto a TextureView. When the TextureView's surface appears,
 * EGL, shaders and an external texture are set up; that texture's SurfaceTexture backs the Surface
 * that MediaPlayer decodes into, and each new frame posts renderFrame, which draws an
 * aspect-fitted quad and swaps buffers. A tap plays a local video for the widget's stored name,
 * and a long press opens a selection sheet. A play request made before the surface exists waits in
 * pendingVideoPath. A default image stands in while no video is shown.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import launcher.pie.launcher.R;
import launcher.pie.launcher.widget.video.VideoResourceManager;
import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import unnamed.Logger3;
import unnamed.WidgetPreviewHelper;
import kotlin.collections.CollectionsKt;

public final class CustomVideoWidgetView extends OSBasicWidget
      implements TextureView.SurfaceTextureListener {

   public TextureView videoTextureView;
   private ImageView defaultImageView;
   private MediaPlayer mediaPlayer;
   private int viewWidth;
   private int viewHeight;
   private int videoWidth;
   private int videoHeight;
   private String pendingVideoPath;
   /**
    * Read once per instance from the default shared preferences, with a built-in archive address
    * as fallback; setAppWidget passes it to downloadVideoZip only for the default name.
    */
   private final String DEFAULT_VIDEO_URL = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext())
          .getString("pref_video_widget_default_url", "https://resources.example/server_resource_update/test/20251225-143110.zip");
   /**
    * Name used when the widget has no stored name; it is passed to getLocalVideos,
    * isVideoDownloaded and downloadVideoZip, and the download callback saves it for the widget.
    */
   final String DEFAULT_VIDEO_NAME = "default";
   private EGL10 egl;
   private EGLDisplay eglDisplay;
   private EGLConfig eglConfig;
   private EGLContext eglContext;
   private EGLSurface eglSurface;
   /**
    * GL ids where 0 means none: setupShader sets program to 0 after a failed link, and
    * releaseOpenGL skips deleting zero ids.
    */
   private int program;
   private int textureId;
   private Surface videoSurface;
   private SurfaceTexture surfaceTexture;
   private FloatBuffer vertexBuffer;
   /**
    * Interleaved quad with four floats per vertex (x, y, u, v); updateVertexCoordinates rewrites
    * only the x and y entries.
    */
   private float[] vertexData;

   public CustomVideoWidgetView(Context context, AttributeSet attrs) {
      super(context, null);
   }

   @Override
   public final void init() {
      super.init();
      // Rows run bottom-left, bottom-right, top-left, top-right, and v is 1 where y is -1, so the
      // texture's v axis runs opposite to y.
      vertexData = new float[]{
            -1.0f, -1.0f, 0.0f, 1.0f,
            1.0f, -1.0f, 1.0f, 1.0f,
            -1.0f, 1.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 1.0f, 0.0f
      };
      mWidgetContainer.setStartColor(Color.TRANSPARENT);
      mWidgetContainer.setEndColor(Color.TRANSPARENT);
      LayoutInflater.from(getContext())
            .inflate(R.layout.custom_video_widget_view_layout, mWidgetContainer, true);
      videoTextureView = mWidgetContainer.findViewById(R.id.video_texture_view);
      defaultImageView = mWidgetContainer.findViewById(R.id.default_image_view);
      if (videoTextureView != null) {
         videoTextureView.setSurfaceTextureListener(this);
      }
      mWidgetContainer.setOnClickListener(v -> playIfIdle());
      // A long press opens the sheet of videos to download and choose from, as the toast of
      // playRandomVideo tells.
      mWidgetContainer.setOnLongClickListener(v -> {
         showVideoSheet();
         return true;
      });
      // The image stays visible until a video is prepared.
      showDefaultImage();
      // GL reads vertex attributes from a direct buffer in native byte order; 16 floats at 4 bytes
      // each make 64 bytes, and position(0) rewinds after put so reads start at the first vertex.
      FloatBuffer fb = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      vertexBuffer = fb.put(vertexData);
      vertexBuffer.position(0);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // The player is released before GL teardown because it renders into videoSurface, which
      // releaseOpenGL releases. reset, unlike stop, is allowed while preparing or after an error.
      if (mediaPlayer != null) {
         mediaPlayer.reset();
         mediaPlayer.release();
      }
      mediaPlayer = null;
      releaseOpenGL();
   }

   @Override
   public String getTitle() {
      return "";
   }

   @Override
   public void setAppWidget(int appWidgetId) {
      super.setAppWidget(appWidgetId);
      this.widgetId = appWidgetId;
      String widgetName = WidgetPreviewHelper.getWidgetName(widgetId, getContext());
      // An empty stored name is treated like a missing one, so both fall back to
      // DEFAULT_VIDEO_NAME.
      if(widgetName.isEmpty()){
         widgetName = null;
      }
      if(widgetName == null){
         widgetName = DEFAULT_VIDEO_NAME;
      }
      // With no local files the default image stays up; a download starts only for the default
      // name that is not yet downloaded, so a custom name without files just keeps showing the
      // image.
      if (VideoResourceManager.getLocalVideos(getContext(), widgetName).isEmpty()) {
         showDefaultImage();
         //下载默认视频
         if(widgetName.equals(DEFAULT_VIDEO_NAME) && !VideoResourceManager.isVideoDownloaded(getContext(), DEFAULT_VIDEO_NAME)){
            VideoResourceManager.downloadVideoZip(getContext(), DEFAULT_VIDEO_URL, DEFAULT_VIDEO_NAME,
                  new CustomVideoWidgetView$loadVideoResources$1(this));
         }
      } else{
         // Files exist, so the video view is made visible; playback itself waits for a tap.
         if (videoTextureView != null) {
            videoTextureView.setVisibility(View.VISIBLE);
         }
      }
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      try {
         viewWidth = width;
         viewHeight = height;
         // Setup order matters: display, initialize, config, context, then a window surface made
         // current, because setupShader and createTexture issue GL calls that need a current
         // context.
         egl = (EGL10) EGLContext.getEGL();
         eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
         int[] version = new int[2];
         egl.eglInitialize(eglDisplay, version);
         // Asks for 8 bits per color and alpha channel with no depth or stencil buffer; only the
         // first matching config is taken.
         int[] configAttr = {
               EGL10.EGL_RENDERABLE_TYPE, 4,
               EGL10.EGL_RED_SIZE, 8,
               EGL10.EGL_GREEN_SIZE, 8,
               EGL10.EGL_BLUE_SIZE, 8,
               EGL10.EGL_ALPHA_SIZE, 8,
               EGL10.EGL_DEPTH_SIZE, 0,
               EGL10.EGL_STENCIL_SIZE, 0,
               EGL10.EGL_NONE
         };
         EGLConfig[] configs = new EGLConfig[1];
         int[] numConfigs = new int[1];
         egl.eglChooseConfig(eglDisplay, configAttr, configs, 1, numConfigs);
         eglConfig = configs[0];
         // Requests an ES 2 context to match the GLES20 calls used for drawing.
         int[] contextAttr = {
               EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
               EGL10.EGL_NONE
         };
         eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttr);
         createEGLSurface(surface, width, height);
         setupShader();
         createTexture();
         GLES20.glViewport(0, 0, width, height);
      } catch (Exception e) {
         Log.e("CustomVideoWidgetView", "Error initializing OpenGL", e);
      }
      // A request made before the surface existed is replayed here; the field is cleared first so
      // playVideo can park it again if setup failed before createTexture and videoSurface is still
      // null.
      if (pendingVideoPath != null) {
         String path = pendingVideoPath;
         pendingVideoPath = null;
         playVideo(path);
      }
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      // The EGL surface is rebuilt for the new size and the quad refitted, since the fit depends
      // on the view's aspect.
      viewWidth = width;
      viewHeight = height;
      createEGLSurface(surface, width, height);
      updateVertexCoordinates();
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      // Returning true lets TextureView release the SurfaceTexture itself once GL teardown is
      // done.
      releaseOpenGL();
      return true;
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

   }

   private void createEGLSurface(SurfaceTexture surfaceTexture, int width, int height) {
      // An existing surface is destroyed first so a resize does not leave the old window surface
      // alive; the new one is made current because later GL calls target it.
      if (eglSurface != null && eglDisplay != null) {
         if (egl != null) {
            egl.eglDestroySurface(eglDisplay, eglSurface);
         }
         eglSurface = null;
      }
      eglSurface = egl != null ? egl.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, null) : null;
      if (egl != null) {
         egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
      }
      GLES20.glViewport(0, 0, width, height);
   }

   /**
    * Compiles both shaders from raw resources and links them; on a failed link the program is
    * deleted and the id reset to 0.
    */
   private void setupShader() throws IOException {
      String vertexShaderCode = loadShaderFromRaw(R.raw.video_vertex);
      int vertexShader = loadShader(35633, vertexShaderCode);
      String fragmentShaderCode = loadShaderFromRaw(R.raw.video_fragment);
      int fragmentShader = loadShader(35632, fragmentShaderCode);
      program = GLES20.glCreateProgram();
      GLES20.glAttachShader(program, vertexShader);
      GLES20.glAttachShader(program, fragmentShader);
      GLES20.glLinkProgram(program);
      int[] linkStatus = new int[1];
      GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
      if (linkStatus[0] == 0) {
         Log.e("CustomVideoWidgetView", "Error linking program: " + GLES20.glGetProgramInfoLog(program));
         GLES20.glDeleteProgram(program);
         program = 0;
      }
   }

   private String loadShaderFromRaw(int rawId) throws IOException {
      InputStream inputStream = getContext().getResources().openRawResource(rawId);
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      String text;
      // On a read failure, the reader is handed to CloseableKt.closeFinally and the original error
      // is rethrown. On success it is closed normally.
      try {
         text = TextStreamsKt.readText(reader);
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            CloseableKt.closeFinally(reader, error);
         }
      }
      // Reached only when reading succeeded, so the reader is closed once on each path.
      reader.close();
      return text;
   }

   /**
    * Returns the shader id, or 0 after logging and deleting the shader when compilation fails.
    */
   private static int loadShader(int type, String shaderCode) {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, shaderCode);
      GLES20.glCompileShader(shader);
      int[] compileStatus = new int[1];
      GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
      if (compileStatus[0] == 0) {
         Log.e("CustomVideoWidgetView", "Error compiling shader: " + GLES20.glGetShaderInfoLog(shader));
         GLES20.glDeleteShader(shader);
         return 0;
      } else {
         return shader;
      }
   }

   /**
    * Creates the external texture the video decodes into: the SurfaceTexture wraps textureId and
    * the Surface built on it is what playVideo gives to MediaPlayer, so a non-null videoSurface
    * marks the pipeline as ready.
    */
   private void createTexture() {
      int[] textures = new int[1];
      GLES20.glGenTextures(1, textures, 0);
      textureId = textures[0];
      GLES20.glBindTexture(36197, textureId);
      GLES20.glTexParameteri(36197, 10241, 9729);
      GLES20.glTexParameteri(36197, 10240, 9729);
      GLES20.glTexParameteri(36197, 10242, 33071);
      GLES20.glTexParameteri(36197, 10243, 33071);
      surfaceTexture = new SurfaceTexture(textureId);
      videoSurface = new Surface(surfaceTexture);
      if (surfaceTexture != null) {
         // The frame callback can arrive on another thread, so drawing is posted to the view's
         // thread, where renderFrame makes the context current.
         surfaceTexture.setOnFrameAvailableListener(it -> {
            post(() -> renderFrame());
         });
      }
   }

   private void updateVertexCoordinates() {
      // Needs both video and view sizes; it runs after preparation and after a resize, so
      // whichever comes last fits the quad.
      if (videoWidth != 0 && videoHeight != 0 && viewWidth != 0 && viewHeight != 0) {
         float videoAspect = (float)videoWidth / (float)videoHeight;
         float viewAspect = (float)viewWidth / (float)viewHeight;
         float scaleX;
         float scaleY;
         // Example: a 1920x1080 video (aspect 1.778) in a 400x400 view (aspect 1.0) takes the else
         // branch, giving scaleX 1 and scaleY 0.5625, so the frame fills the width and 56% of the
         // height; a view wider than the video narrows scaleX instead.
         if (viewAspect > videoAspect) {
            scaleY = 1.0F;
            scaleX = videoAspect / viewAspect;
         } else {
            scaleX = 1.0F;
            scaleY = viewAspect / videoAspect;
         }
         // Only the x and y entries of each four-float row change; texture coordinates stay fixed.
         vertexData[0] = -scaleX;
         vertexData[1] = -scaleY;
         vertexData[4] = scaleX;
         vertexData[5] = -scaleY;
         vertexData[8] = -scaleX;
         vertexData[9] = scaleY;
         vertexData[12] = scaleX;
         vertexData[13] = scaleY;
         try {
            if (egl != null) {
               egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            }
            // renderFrame reads vertexBuffer rather than vertexData, so the edited array takes
            // effect only once the buffer is rebuilt here.
            FloatBuffer fb = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexBuffer = fb.put(vertexData);
            vertexBuffer.position(0);
         } catch (Exception e) {
            Log.e("CustomVideoWidgetView", "Error updating vertex buffer", e);
         }
      }
   }

   private void renderFrame() {
      // Skips drawing until every EGL handle exists, for example when a frame arrives before
      // onSurfaceTextureAvailable has finished.
      if (egl != null && eglDisplay != null && eglSurface != null && eglContext != null) {
         try {
            egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
            if (surfaceTexture != null) {
               // Latches the newest decoded frame into textureId; this needs the context made
               // current on the line above.
               surfaceTexture.updateTexImage();
            }
            // Clearing to fully transparent leaves the margins outside the fitted quad
            // see-through.
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glClear(16384);
            GLES20.glUseProgram(program);
            int positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
            int samplerHandle = GLES20.glGetUniformLocation(program, "sTexture");
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            if (vertexBuffer != null) {
               vertexBuffer.position(0);
            }
            // The 16-byte stride is one row of four floats at 4 bytes each; positions read the
            // first two floats of each row.
            GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 16, vertexBuffer);
            if (vertexBuffer != null) {
               // Moving the buffer to float 2 makes the texture-coordinate attribute start at the
               // u entry of the first row.
               vertexBuffer.position(2);
            }
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 16, vertexBuffer);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, textureId);
            GLES20.glUniform1i(samplerHandle, 0);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            if (egl != null) {
               // Swapping presents the drawn frame on the TextureView's surface.
               egl.eglSwapBuffers(eglDisplay, eglSurface);
            }
         } catch (Exception e) {
            Log.e("CustomVideoWidgetView", "Error rendering frame", e);
         }
      }
   }

   private void showVideoSheet() {
      // The sheet holds a reference back to this view and is hosted by the launcher's fragment
      // manager.
      VideoWidgetBottomDialogFragment sheet = new VideoWidgetBottomDialogFragment();
      sheet.videoWidgetView = this;
      sheet.show(ensureLauncher().getSupportFragmentManager(), "video_widget");
   }

   /** A tap on the widget (ClickHandler 2): starts a video unless one is already playing. */
   public static void playRandomVideoIfIdle(CustomVideoWidgetView view) {
      view.playIfIdle();
   }

   // Starts a video unless one is already playing
   private void playIfIdle() {
      if (mediaPlayer != null && mediaPlayer.isPlaying()) return;
      playRandomVideo();
   }

   public final void playRandomVideo() {
      Logger3.log(new Object[0]);
      // Same empty-to-default name rule as setAppWidget.
      String widgetName = WidgetPreviewHelper.getWidgetName(widgetId, getContext());
      if(widgetName.isEmpty()){
         widgetName = null;
      }
      String name = widgetName != null ? widgetName : DEFAULT_VIDEO_NAME;
      List<File> videos = VideoResourceManager.getLocalVideos(getContext(), name);
      if (videos.isEmpty()) {
         Toast.makeText(getContext(), "暂无视频资源，请长按编辑下载", Toast.LENGTH_SHORT).show();
         return;
      }
      // The first file of the list is the one played, so the clip chosen depends on the order
      // getLocalVideos returns.
      String path = ((File) CollectionsKt.first(videos)).getAbsolutePath();
      playVideo(path);
   }

   private void playVideo(String videoPath) {
      // Without a video surface the request is parked; only the latest path is kept, and
      // onSurfaceTextureAvailable replays it.
      if (videoSurface == null) {
         pendingVideoPath = videoPath;
         return;
      }
      try {
         // Any earlier player is reset and released before a new one is created, so at most one
         // player holds the surface. reset, unlike stop, is allowed while preparing or after an error.
         if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
         }
         mediaPlayer = null;
         // The new player is stored only after prepareAsync returns, so if setDataSource or
         // prepareAsync throws, mediaPlayer stays null and the default image is shown.
         MediaPlayer player = new MediaPlayer();
         player.setDataSource(videoPath);
         player.setSurface(videoSurface);
         // With looping off, isPlaying turns false when a clip ends, so the next tap starts
         // playback again.
         player.setLooping(false);
         player.setOnPreparedListener(mp -> onVideoPrepared(mp));
         // Returning true marks the error as handled, so MediaPlayer does not go on to report
         // completion.
         player.setOnErrorListener((mp, what, extra) -> {
            onMediaError(what, extra);
            return true;
         });
         player.prepareAsync();
         mediaPlayer = player;
      } catch (Exception e) {
         Log.e("CustomVideoWidgetView", "Error playing video", e);
         showDefaultImage();
      }
   }

   /**
    * Video size is read before updateVertexCoordinates so the fit uses the real aspect; start runs
    * here because prepareAsync completes asynchronously.
    */
   private void onVideoPrepared(MediaPlayer mp) {
      videoWidth = mp.getVideoWidth();
      videoHeight = mp.getVideoHeight();
      mp.start();
      if (defaultImageView != null) {
         defaultImageView.setVisibility(View.GONE);
      }
      if (videoTextureView != null) {
         videoTextureView.setVisibility(View.VISIBLE);
      }
      updateVertexCoordinates();
   }

   private void onMediaError(int what, int extra) {
      Log.e("CustomVideoWidgetView", "MediaPlayer error: what=" + what + ", extra=" + extra);
      showDefaultImage();
   }

   /**
    * Shows the default image and hides the video view; onVideoPrepared does the reverse.
    */
   private void showDefaultImage() {
      if (defaultImageView != null) {
         defaultImageView.setVisibility(View.VISIBLE);
      }
      if (videoTextureView != null) {
         videoTextureView.setVisibility(View.GONE);
      }
   }

   /**
    * Can run twice, from onSurfaceTextureDestroyed and from onDetachedFromWindow; the context is
    * unbound before the surface and context are destroyed and the display terminated.
    */
   private void releaseOpenGL() {
      if (egl != null && eglDisplay != null) {
         if (egl != null) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
         }

         if (egl != null) {
            egl.eglDestroySurface(eglDisplay, eglSurface);
         }

         if (egl != null) {
            egl.eglDestroyContext(eglDisplay, eglContext);
         }

         if (egl != null) {
            egl.eglTerminate(eglDisplay);
         }
      }

      // Zeroing ids and nulling surfaces after release keeps a second call from releasing them
      // again, and a null videoSurface makes later playVideo calls park their path.
      if (program != 0) {
         GLES20.glDeleteProgram(program);
         program = 0;
      }

      if (textureId != 0) {
         GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
         textureId = 0;
      }

      if (videoSurface != null) {
         videoSurface.release();
      }
      videoSurface = null;

      if (surfaceTexture != null) {
         surfaceTexture.release();
      }
      surfaceTexture = null;
   }

   public static final class Companion {}
}
