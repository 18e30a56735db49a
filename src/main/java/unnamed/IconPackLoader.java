/*
 * Loads the icon-pack editor's data into the activity's state holders and renders a preview icon,
 * as a two-argument coroutine block whose variant picks the job. Variant 0 reads the chosen icon
 * config, either from bundled assets or through ConfigUtils, and publishes it. It then builds and
 * publishes an IconResolver, lists activities through a shared apps provider and appends one
 * AppInfo per activity to the apps list. Any other variant takes the selected AppInfo and the
 * resolver stored by variant 0, draws its icon with the current config and hands the bitmap to the
 * UI thread. invoke runs the chosen body synchronously on a fresh copy made by create.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.Xml;

import com.google.gson.Gson;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class IconPackLoader extends ContinuationBase implements TwoArgFunction {
   /**
    * 0 selects the config-and-apps loading body; every other value selects the icon-rendering
    * body.
    */
   public final int variant;
   /**
    * Owner of every state holder this block reads and writes; the block keeps no state of its own.
    */
   public final MainActivity activity;

   public IconPackLoader(MainActivity activity, Continuation2 continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      switch (this.variant) {
         case 0:
            return new IconPackLoader(this.activity, continuation, 0);
         default:
            return new IconPackLoader(this.activity, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ContextHolder holder = (ContextHolder) scope;
      Continuation2 cont = (Continuation2) continuation;
      // Both branches do the same thing: build a copy and run its body right away on the calling
      // thread. The body's return value is dropped and Unit is returned.
      switch (variant) {
         case 0:
            ((IconPackLoader) this.create(holder, cont)).invokeSuspend(unit);
            break;
         default:
            ((IconPackLoader) this.create(holder, cont)).invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.variant) {
            case 0: {
               ResultUtils.throwOnFailure(result);
               // Three sources are tried in order: a reserved name reads <name>/configs.json from
               // assets, an empty name reads the default config.json from assets, and any other
               // name is a user config loaded through ConfigUtils together with its optional
               // sub-config list.
               if (ArraysKt.contains(HomeActivity.RESERVED_NAMES, this.activity.configName)) {
                  InputStream stream = this.activity.getAssets().open(this.activity.configName + "/configs.json");
                  Charset charset = Charsets.UTF_8;
                  InputStreamReader reader = new InputStreamReader(stream, charset);
                  BufferedReader bufferedReader = new BufferedReader(reader, 8192);

                  String json;
                  try {
                     json = TextStreamsKt.readText(bufferedReader);
                  } catch (Throwable e) {
                     // On a read failure the reader is closed with the error attached and the
                     // error is rethrown; on success it is closed explicitly just below.
                     try {
                        throw e;
                     } finally {
                        CloseableKt.closeFinally(bufferedReader, e);
                     }
                  }

                  bufferedReader.close();
                  MutableState configFlow = this.activity._iconConfig;
                  IconConfig config = new Gson().fromJson(json, IconConfig.class);
                  configFlow.updateState(null, config);
                  ((IconConfig) this.activity._iconConfig.getValue()).setTitle(this.activity.configName);
                  this.activity.exporting = true;
               } else if (this.activity.configName.length() == 0) {
                  InputStream stream = this.activity.getAssets().open("config.json");
                  Charset charset = Charsets.UTF_8;
                  InputStreamReader reader = new InputStreamReader(stream, charset);
                  BufferedReader bufferedReader = new BufferedReader(reader, 8192);

                  String json;
                  try {
                     json = TextStreamsKt.readText(bufferedReader);
                  } catch (Throwable e) {
                     try {
                        throw e;
                     } finally {
                        CloseableKt.closeFinally(bufferedReader, e);
                     }
                  }

                  bufferedReader.close();
                  MutableState configFlow = this.activity._iconConfig;
                  IconConfig config = new Gson().fromJson(json, IconConfig.class);
                  configFlow.updateState(null, config);
                  // The empty name is replaced with "IconPack" for any later reader of configName;
                  // the parsed config's own title is left untouched.
                  this.activity.configName = "IconPack";
                  this.activity.exporting = true;
               } else {
                  MutableState configFlow = this.activity._iconConfig;
                  MainActivity mainActivity = this.activity;
                  IconConfig config = ConfigUtils.loadConfig(mainActivity, mainActivity.configName);
                  config.setTitle(this.activity.configName);
                  configFlow.updateState(null, config);
                  MainActivity owner = this.activity;
                  MutableState subConfigsFlow = owner._icons;
                  String name = owner.configName;
                  // Starts empty, so a missing or unreadable sub_configs.json still leads to an
                  // empty list being published.
                  List subConfigs = CollectionsKt.emptyList();
                  String path = ConfigUtils.getConfigDir(owner) + "/" + name + "/sub_configs.json";
                  File file = new File(path);
                  if (file.exists()) {
                     try {
                        String text = FileUtils.readText(file, Charsets.UTF_8);
                        Type type = new SubConfigListType().type;
                        Object parsed = new Gson().fromJson(text, type);
                        // Acts as a null check: a file holding JSON null throws
                        // NullPointerException here, and the catch leaves the empty default in
                        // place.
                        parsed.getClass();
                        subConfigs = (List) parsed;
                     } catch (Throwable e) {
                        ResultUtils.failure(e);
                     }
                  }

                  // A new ArrayList is published in every case, whether the list came from Gson or
                  // is the empty default.
                  ArrayList list = new ArrayList<>(subConfigs);
                  subConfigsFlow.updateState(null, list);
               }

               ((IconConfig) this.activity._iconConfig.getValue()).getTitle();
               MutableState iconMap = this.activity.getIconMap();
               Object defaultResolver = IconResolver.DEFAULT;
               MainActivity resolverActivity = this.activity;
               IconResolver resolver = new IconResolver(resolverActivity);
               MainActivity owner = this.activity;
               // The resolver takes its title from the config just published and its pack name
               // from iconConfig, using "" when that config or its pack name is null. It is
               // prepared before it is published.
               String title = ((IconConfig) owner._iconConfig.getValue()).getTitle();
               resolver.title = title;
               IconConfig current = (IconConfig) owner.iconConfig.state.getValue();
               String iconPack;
               if (current == null || (iconPack = current.getIconPack()) == null) {
                  iconPack = "";
               }

               resolver.iconPack = iconPack;
               resolver.prepare(owner);
               iconMap.updateState(null, resolver);
               MainActivity appsActivity = this.activity;
               MutableState appsFlow = appsActivity._items;
               AppsProviderBase provider;
               // Builds the static apps provider on first use only, and the lock keeps concurrent
               // callers from building two. LauncherApps is preferred, then the compat provider,
               // then plain PackageManager.
               synchronized (AppsProviderBase.LOCK) {
                  if (AppsProviderBase.instance == null) {
                     if (DeviceFeatures.hasLauncherApps) {
                        Context applicationContext = appsActivity.getApplicationContext();
                        LauncherAppsListProvider launcherAppsProvider = new LauncherAppsListProvider(applicationContext);
                        new HashMap<>();
                        launcherAppsProvider.launcherApps = (LauncherApps) applicationContext.getSystemService("launcherapps");
                        AppsProviderBase.instance = launcherAppsProvider;
                     } else if (DeviceFeatures.hasCompatApps) {
                        Context applicationContext = appsActivity.getApplicationContext();
                        AppsProviderBase.instance = new CompatAppsProvider(applicationContext);
                     } else {
                        Context applicationContext = appsActivity.getApplicationContext();
                        PackageManagerProvider packageManagerProvider = new PackageManagerProvider();
                        packageManagerProvider.callbacks = new ArrayList<>();
                        packageManagerProvider.packageManager = applicationContext.getPackageManager();
                        packageManagerProvider.context = applicationContext;
                        new ProviderTask(8, packageManagerProvider);
                        AppsProviderBase.instance = packageManagerProvider;
                     }
                  }

                  provider = AppsProviderBase.instance;
               }

               Iterable activities = provider.getActivityList(PackageEventLogger.getInstance());
               for (ActivityInfoWrapper info : (Iterable<ActivityInfoWrapper>) activities) {
                  String label = info.getLabel().toString();
                  int densityDpi = appsActivity.getResources().getConfiguration().densityDpi;
                  Drawable drawable;
                  // The labelled block lets a successful XML inflation skip the fallback. If the
                  // resource lookup or inflation throws an Exception, drawable is overwritten with
                  // info.getIcon at the device's density.
                  loadIcon: {
                     if (DeviceFeatures.hasAdaptiveIcons) {
                        try {
                           appsActivity.getClass();
                           int icon = info.getApplicationInfo().icon;
                           Resources resources = appsActivity.getPackageManager()
                                 .getResourcesForApplication(info.getApplicationInfo().packageName);
                           AdaptiveIconDrawableCompat adaptiveIcon = new AdaptiveIconDrawableCompat(null, null);
                           drawable = adaptiveIcon;
                           XmlResourceParser xml = resources.getXml(icon);
                           try {
                              adaptiveIcon.inflate(resources, xml, Xml.asAttributeSet(xml), null);
                           } finally {
                              xml.close();
                           }
                           break loadIcon;
                        } catch (Exception e) {
                           // Fall back to the default icon below.
                        }
                     } else if (DeviceFeatures.hasLauncherApps) {
                        try {
                           appsActivity.getClass();
                           int icon = info.getApplicationInfo().icon;
                           Resources resources = appsActivity.getPackageManager()
                                 .getResourcesForApplication(info.getApplicationInfo().packageName);
                           AdaptiveIconDrawableCompat adaptiveIcon = new AdaptiveIconDrawableCompat(null, null);
                           drawable = adaptiveIcon;
                           XmlResourceParser xml = resources.getXml(icon);
                           try {
                              adaptiveIcon.inflate(resources, xml, Xml.asAttributeSet(xml), null);
                           } finally {
                              xml.close();
                           }
                           break loadIcon;
                        } catch (Exception e) {
                           // Fall back to the default icon below.
                        }
                     }

                     drawable = info.getIcon(densityDpi, appsActivity);
                  }

                  Bitmap bitmap = DeviceFeatures.toBitmap(drawable, appsActivity);
                  drawable.toString();
                  String packageName = info.getApplicationInfo().packageName;
                  UserHandle user = PackageEventLogger.getInstance().userHandle;
                  // The launch intent targets this activity's component with the MAIN action.
                  Intent intent = new Intent();
                  intent.setComponent(info.getComponentName());
                  intent.setAction("android.intent.action.MAIN");
                  ComponentName componentName = info.getComponentName();
                  AppInfo app = new AppInfo(label, bitmap, packageName, user, intent, componentName);
                  // The drawable is kept alongside the bitmap so variant 1 can redraw the icon
                  // from it later.
                  app.drawable = drawable;
                  // Appends to the current list and publishes after every activity, so observers
                  // see apps arrive one at a time. The LinkedHashSet drops entries equal to one
                  // already present while keeping first-seen order.
                  ArrayList list = (ArrayList) CollectionsKt.plus((Collection) appsFlow.getValue(), app);
                  appsFlow.updateState(null, CollectionsKt.toList(new LinkedHashSet<>(list)));
               }

               return Unit.INSTANCE;
            }
            default: {
               ResultUtils.throwOnFailure(result);
               MainActivity mainActivity = this.activity;
               // Does nothing until an app is selected. It then needs the resolver that variant 0
               // placed in the icon map.
               AppInfo app = (AppInfo) mainActivity.iconPack.getValue();
               if (app != null) {
                  IconResolver resolver = (IconResolver) mainActivity.getIconMap().getValue();
                  Drawable drawable = app.drawable;
                  // These getClass calls are null checks: a missing drawable, component or config
                  // throws NullPointerException, which reaches the outer catch.
                  drawable.getClass();
                  ComponentName componentName = app.componentName;
                  componentName.getClass();
                  Object config = mainActivity._iconConfig.getValue();
                  config.getClass();
                  Bitmap bitmap = resolver.createIcon(mainActivity, drawable, componentName, false, (IconConfig) config,
                        mainActivity.config == null ? (List) mainActivity._icons.getValue() : new ArrayList<>());
                  // The bitmap is built on this thread, and only the UI update is posted.
                  mainActivity.runOnUiThread(new UiTask(6, mainActivity, bitmap));
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable, checked ones included, leaves unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
