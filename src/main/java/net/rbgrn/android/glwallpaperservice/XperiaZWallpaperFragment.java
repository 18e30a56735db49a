/*
 * Hosts a libGDX application inside a fragment that renders a wave wallpaper over a fixed
 * background asset. onCreateView builds the backend settings and the wallpaper settings, creates
 * the WaveWallpaper listener from them, and returns the view that initializeForView produces.
 */
package net.rbgrn.android.glwallpaperservice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

import unnamed.ArrayJoinKt;
import unnamed.ConfigHolder2;
import unnamed.ConfigSource;
import unnamed.WallpaperConfig;
import unnamed.WaveWallpaper;

public final class XperiaZWallpaperFragment extends AndroidFragmentApplication implements AndroidFragmentApplication.Callbacks {
   /**
    * The settings and listener are kept in fields so they can be reached after the view exists.
    */
   public WallpaperConfig xperiaZConfig;
   public WaveWallpaper applicationListener;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
      // Accelerometer input and immersive mode are both switched off for this view.
      config.useAccelerometer = false;
      config.useImmersiveMode = false;
      WallpaperConfig wallpaperConfig = new WallpaperConfig("file:///android_asset/wavez/xperia_background_1.jpg", "5", 0);
      this.xperiaZConfig = wallpaperConfig;
      ConfigSource configSource = ConfigHolder2.INSTANCE;
      // The choice is set to an element taken from WallpaperConfig.choices by
      // ArrayJoinKt.pickElement, before the wallpaper is built from the settings.
      wallpaperConfig.choice = (String) ArrayJoinKt.pickElement(WallpaperConfig.choices);
      Context context = this.getContext();
      this.applicationListener = new WaveWallpaper(context, this.xperiaZConfig);
      System.currentTimeMillis();
      // The view from initializeForView becomes this fragment's whole view and runs the listener.
      return this.initializeForView(this.applicationListener, config);
   }
}
