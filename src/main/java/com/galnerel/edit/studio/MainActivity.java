/*
 * Drives an icon-pack editor screen. onCreate sets up the binding, reads the "config" extra into
 * configName, starts asynchronous loaders, builds the Logo, Background and Global fragments with
 * their option lists and tabs, and wires the buttons, a pinch gesture and an "UPDATE_ICONS"
 * receiver; it then checks image-read permission and asks for folder access. Editing state lives
 * in MutableState holders (_icons, _iconConfig, iconPack, _items, _oldBitmap, fragments), several
 * of them exposed read-only through StateView wrappers. performIconExport writes the edited
 * configs, the preview, decorations, texture and icons into pack folders, then sets configName and
 * the config title to the new title. The exporting flag ties the two sides together: while it is
 * set, loadIcons shows the name dialog instead of loading, and a completed export clears it.
 */
package com.galnerel.edit.studio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.galnerel.edit.studio.fragment.BackgroundFragment;
import com.galnerel.edit.studio.fragment.BaseFragment;
import com.galnerel.edit.studio.fragment.GlobalFragment;
import com.galnerel.edit.studio.fragment.LogoFragment;

import j$.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import launcher.pie.launcher.R;

import unnamed.IoUtils;
import kotlin.io.CloseableKt;
import unnamed.IconCustomizeBinding;
import unnamed.RefreshThrottle;
import unnamed.CoroutineDispatchers;
import kotlin.collections.CollectionsKt;
import unnamed.IconPackLoader;
import unnamed.PathFilter;
import unnamed.ColorSelectCallback;
import unnamed.MutableState;
import unnamed.AppNameHolder;
import unnamed.IconPagerAdapter;
import unnamed.DataBinding;
import unnamed.CollectionUtils2;
import unnamed.CommonUtils;
import unnamed.LoadIconsAction;
import unnamed.AbsoluteCornerSize;
import unnamed.Intrinsics;
import unnamed.DispatchReceiver;
import unnamed.DispatcherProvider;
import unnamed.DispatchRunnable2;
import unnamed.DialogCardBackground;
import unnamed.IconResolver;
import unnamed.AndroidVersionCheck;
import unnamed.TabSelectionListener;
import unnamed.TabPageChangeListener;
import unnamed.RefreshPreviewAction;
import unnamed.MaterialAlertDialogBuilder;
import unnamed.PermissionContract;
import unnamed.ScaleListener;
import unnamed.ViewInsetsCompat;
import unnamed.ToastHelper2;
import unnamed.ActivityActionSuspendLambda;
import unnamed.DialogClickHandler;
import unnamed.FileOps;
import unnamed.TouchListener;
import unnamed.DialogParams;
import unnamed.FileFilters;
import unnamed.PrimaryClickListener;
import unnamed.PathBuilder2;
import unnamed.StringUtils;
import unnamed.SecondaryClickListener;
import unnamed.DebugLog;
import unnamed.DialogConfirmListener;
import unnamed.LazyProperty;
import unnamed.ConfigRefreshCoroutine;
import unnamed.CustomColorPrefKeys;
import unnamed.DrawImage;
import unnamed.AdFlags;
import unnamed.StringPadUtils;
import unnamed.StateView;
import unnamed.IconOption;
import unnamed.ViewAnimatorCompat;
import unnamed.MatrixUtils;
import unnamed.ColdStartCallback;
import unnamed.DataBindingUtil;
import unnamed.ResultCallback;
import unnamed.ActivityThemer;
import unnamed.ContextHolder;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public IconCustomizeBinding binding;
    /**
     * While true, loadIcons shows the name dialog and returns without loading; performIconExport
     * sets it back to false once all of its writes have succeeded.
     */
    public boolean exporting;
    public int pendingCount;
    public final ContextHolder scope;
    /**
     * Holds the list that performIconExport reads as SubConfigs entries: the whole list goes to
     * sub_configs.json, and each entry's config is then exported on its own.
     */
    public final MutableState _icons;
    public final StateView icons;
    public final MutableState _iconConfig;
    public final StateView iconConfig;
    public final MutableState iconPack;
    public DispatchReceiver broadcastReceiver;
    public ActivityResultLauncher storagePermissionLauncher;
    /**
     * Starts as "", is replaced in onCreate by the "config" intent extra (or "" when that is
     * absent), and seeds the name suggested by showNameDialog. During export it names the pack
     * that saved app configs are loaded from; it becomes the new title only after the export has
     * succeeded.
     */
    public String configName;
    /**
     * When non-null, performIconExport exports this object instead of the value held by
     * iconConfig.
     */
    public IconConfig config;
    public final String logoTabTitle;
    public final String backgroundTabTitle;
    public final String globalTabTitle;
    public final MutableState _items;
    public final StateView items;
    public final MutableState _oldBitmap;
    public final StateView oldBitmap;
    /**
     * Built on the first getIconMap() call; performIconExport reads its value as an IconResolver
     * whose drawable map lists resource names.
     */
    public final LazyProperty iconMap$delegate;
    public final LazyProperty packLoader$delegate;
    /**
     * onCreate fills this list in Logo, Background, Global order and reads the entries back by
     * index 0 to 2, so that order must be kept.
     */
    public final MutableState fragments;
    /**
     * Keeps lastRun, the time refreshIfChanged last launched a refresh; the throttle rule itself
     * is applied in refreshIfChanged.
     */
    public final RefreshThrottle refreshThrottle;

    public MainActivity() {
        CoroutineDispatcher dispatcher = DispatcherProvider.main;

        // 初始化协程作用域
        this.scope = CollectionUtils2.createScope(CoroutineDispatchers.Default);

        this._icons = Intrinsics.stateOf(CollectionsKt.emptyList());
        this.icons = new StateView(_icons);

        // 初始化配置状态
        this._iconConfig = Intrinsics.stateOf(null);
        // _iconConfig starts as null, and the fragments built in onCreate copy whatever it holds
        // at that moment.
        this.iconConfig = new StateView(_iconConfig);

        this.iconPack = Intrinsics.stateOf(null);

        // 初始化普通属性
        this.configName = "";

        // 标签页标题
        this.logoTabTitle = "Logo";
        this.backgroundTabTitle = "Background";
        this.globalTabTitle = "Global";

        this._items = Intrinsics.stateOf(new ArrayList<>());
        this.items = new StateView(_items);

        // 初始化位图状态
        this._oldBitmap = Intrinsics.stateOf(null);
        this.oldBitmap = new StateView(_oldBitmap);

        // 图标映射仓库
        this.iconMap$delegate = new LazyProperty(new ColorSelectCallback(5, this));

        // 图标包加载器
        this.packLoader$delegate = new LazyProperty(new ColdStartCallback(7, this));

        this.fragments = Intrinsics.stateOf(CollectionsKt.emptyList());

        // 初始化刷新节流器
        this.refreshThrottle = new RefreshThrottle();
    }

    /**
     * Writes the config JSON, the apps' own configs, a preview PNG (when one is shown), the
     * decorations of all of them, the texture and the icons, then moves
     * cache files into packDir. Errors are rethrown, and exporting and configName change only when
     * every step succeeds.
     */
    public static final void performIconExport(MainActivity activity, Context context, File packDir, String newTitle, File cacheDir)
            throws IOException {
        try {
            // The activity's own config takes precedence, and the value held by the iconConfig
            // view is the fallback; either one may be null.
            IconConfig exportConfig = activity.config;
            if (exportConfig == null) {
                exportConfig = (IconConfig) activity.iconConfig.state.getValue();
            }

            // 更新配置标题
            IconConfig iconConfig = (IconConfig) activity._iconConfig.getValue();
            if (iconConfig != null) {
                iconConfig.setTitle(newTitle);
            }
            if (exportConfig != null) {
                exportConfig.setTitle(newTitle);
            }

            Gson gson = new Gson();
            // With a null exportConfig, Gson produces the text null, and that text is written as
            // it is to configs.json.
            String jsonString = gson.toJson(exportConfig);
            jsonString.getClass();

            // 写入配置文件
            File jsonFile = new File(packDir, "configs.json");
            FileOps.writeText(jsonFile, jsonString);

            // The apps' own configs: their list, and each one's file (the one edited here, else the
            // one saved in the pack so far).
            List subConfigList = (List) activity._icons.getValue();
            FileOps.writeText(new File(packDir, "sub_configs.json"), gson.toJson(subConfigList));
            ArrayList<IconConfig> subConfigs = new ArrayList<>();
            for (Object item : subConfigList) {
                SubConfigs sub = (SubConfigs) item;
                // configName still holds the previous title at this point, so saved app configs
                // are looked up under the pack as it was before this export. Entries with neither
                // an edited nor a saved config are skipped, so they get no file and contribute no
                // decorations.
                IconConfig own = sub.config != null ? sub.config : CommonUtils.loadIconConfig(context, activity.configName, sub.getName());
                if (own != null) {
                    // Each app config is written directly into packDir, under the entry's own
                    // name, beside configs.json.
                    FileOps.writeText(new File(packDir, sub.getName()), gson.toJson(own));
                    subConfigs.add(own);
                }
            }

            // 生成预览图
            File previewFile = new File(packDir, "preview.png");
            Drawable previewDrawable = activity.getBinding().iconView.getDrawable();
            // Before any app is picked there is no preview yet, and the pack gets no preview.png.
            if (previewDrawable != null) {
                Bitmap previewBitmap = AndroidVersionCheck.toBitmap(previewDrawable);
                // PNG is lossless, so the quality value 100 has no effect. On failure,
                // closeFinally closes the stream while keeping the original exception; on success
                // the stream is closed once compress returns.
                FileOutputStream previewFos = new FileOutputStream(previewFile);
                try {
                    previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, previewFos);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(previewFos, e);
                    throw e;
                }
                previewFos.close();
            }

            // 导出图标
            exportConfig.getClass();
            // The resolver is read here but used only in the branch where no source icon pack
            // folder exists.
            IconResolver iconResolver = (IconResolver) activity.getIconMap().getValue();
            iconResolver.getClass();
            String iconPackName = exportConfig.getIconPack();
            String configTitle = exportConfig.getTitle();

            // packPath locates the source icon pack named by the config. outputPath is where
            // decorations, texture and icons go, and it is a separate folder from packDir.
            String packPath = CustomColorPrefKeys.iconPackPath(context, iconPackName);
            // Because exportConfig's title was just replaced, this path is derived from newTitle.
            String outputPath = CustomColorPrefKeys.titlePath(context, configTitle);

            File outputDir = new File(outputPath);
            // mkdirs also creates any missing parent folders. Its result is not checked, so a
            // failure only shows up when the first FileOutputStream in this folder is opened.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            File iconPackDir = new File(packPath);

            // 复制装饰
            // The pack's decorations and the apps' own.
            ArrayList<Decoration> decorations = new ArrayList<>(exportConfig.getGlobal().getDecorations());
            for (IconConfig own : subConfigs) {
                decorations.addAll(own.getGlobal().getDecorations());
            }
            Iterator<Decoration> iterator = decorations.iterator();
            while (iterator.hasNext()) {
                Decoration decoration = iterator.next();
                String decorationName = decoration.getName();
                decorationName.getClass();

                Bitmap decorationBitmap = null;
                // 从外部存储加载装饰图片
                File externalFilesDir = context.getExternalFilesDir(null);
                String decorationPath = StringUtils.concat(
                        externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                        "/icon_studio/decoration/", decorationName);
                File decorationFile = new File(decorationPath);
                // A missing file and a file BitmapFactory cannot decode both leave
                // decorationBitmap null, and that decoration is then skipped without any error.
                if (decorationFile.exists()) {
                    decorationBitmap = BitmapFactory.decodeFile(decorationFile.getAbsolutePath());
                }

                if (decorationBitmap != null) {
                    // 将装饰图片复制到输出目录
                    String decoName = decoration.getName();
                    File outputFile = new File(outputDir, decoName);
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                        decorationBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    fos.close();
                }
            }

            // 处理纹理
            if (exportConfig.getGlobal().getTexture().getEnabled()) {
                String textureType = exportConfig.getGlobal().getTexture().getType();
                textureType.getClass();

                Bitmap textureBitmap = null;
                File externalFilesDir = context.getExternalFilesDir(null);
                String texturePath = StringUtils.concat(
                        externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
                        "/icon_studio/texture/", textureType);
                File textureFile = new File(texturePath);
                // The same rule as for decorations applies: a missing or undecodable texture is
                // skipped silently.
                if (textureFile.exists()) {
                    textureBitmap = BitmapFactory.decodeFile(textureFile.getAbsolutePath());
                }

                if (textureBitmap != null) {
                    String typeName = exportConfig.getGlobal().getTexture().getType();
                    File textureOutputFile = new File(outputDir, typeName);
                    FileOutputStream fos = new FileOutputStream(textureOutputFile);
                    try {
                        textureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fos, e);
                        throw e;
                    }
                    fos.close();
                }
            }

            // An existing source pack folder is copied whole into outputDir. Otherwise a default
            // appfilter.xml and the built-in drawables are written in its place.
            if (iconPackDir.exists()) {
                // 图标包目录存在时整体复制到输出目录
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                FileOps.copyDirectory(iconPackDir, outputDir, true, FileFilters.DEFAULT);
            } else {
                // 否则从资源写入默认的appfilter.xml
                File appfilterFile = new File(outputDir, "appfilter.xml");
                // Try-with-resources closes both streams. Any failure is printed and rethrown as
                // an IOException, and exceptions of other types are wrapped so the method's throws
                // clause still holds.
                try (InputStream is = context.getResources().openRawResource(R.raw.appfilter_android_wallpaper_iconpack);
                     FileOutputStream fos = new FileOutputStream(appfilterFile)) {
                    is.getClass();
                    ToastHelper2.copyStream(is, fos);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }

                // 导出内置图标
                Collection iconValues = iconResolver.getDrawableMap().values();
                iconValues.getClass();

                // 遍历所有图标
                Iterator<?> collectionIterator = iconValues.iterator();
                while (collectionIterator.hasNext()) {
                    List<String> entry = (List<String>) collectionIterator.next();
                    entry.getClass();
                    Iterator<String> listIterator = entry.iterator();
                    while (listIterator.hasNext()) {
                        Object resourceName = listIterator.next();
                        // getIdentifier returns 0 for an unknown name, so names with no drawable
                        // in this package are skipped. For example, if a drawable named ic_camera
                        // exists it becomes ic_camera.png in outputDir, while a name with no match
                        // writes nothing.
                        int resId = context.getResources().getIdentifier((String) resourceName, "drawable", context.getPackageName());
                        if (resId > 0) {
                            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                            String iconFileName = DrawImage.concat((String) resourceName, ".png");
                            File iconFile = new File(outputDir, iconFileName);
                            FileOutputStream fos = new FileOutputStream(iconFile);
                            try {
                                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(fos, e);
                                throw e;
                            }
                            fos.close();
                        }
                    }
                }
            }

            // 将缓存目录复制到配置目录后删除
            if (cacheDir != null) {
                FileOps.copyDirectory(cacheDir, packDir, false, new PathFilter(15));
                FileOps.deleteRecursively(cacheDir);
            }

            // 更新活动状态
            activity.configName = newTitle;
            IconConfig mainConfig = activity.config;
            if (mainConfig != null) {
                mainConfig.setTitle(newTitle);
            }
            activity.exporting = false;

            // 在主线程执行后续操作
            activity.runOnUiThread(new DispatchRunnable2(23, context, newTitle));
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Bit 2 of count clears registerLauncher, and showDialog is always true. For example, count 1
     * gives 1 & 2 = 0, so the launcher is registered, while count 3 gives 3 & 2 = 2, so it is not.
     * onCreate passes 1; onRequestPermissionsResult passes 3, because registerForActivityResult
     * must be called before the activity is STARTED.
     */
    public static void requestStorageAccess(MainActivity mainActivity, int count) {
        mainActivity.requestFolderAccess(true, (count & 2) == 0);
    }

    public final void loadIcons(boolean reset) {
        // While exporting is set, nothing is loaded; the name dialog opens with a prompt asking
        // the user to create a new IconPack first.
        if (exporting) {
            showNameDialog("需要先新建新的IconPack 才能使用自定义图标功能");
            return;
        }

        // The panels switch right away, before LoadIconsAction starts on the Default dispatcher in
        // the lifecycle scope; reset is handed on to that action.
        getBinding().customIconLayout.setVisibility(View.GONE);
        getBinding().optionsLayout.setVisibility(View.VISIBLE);

        ContextHolder scope = MatrixUtils.lifecycleScope(this);
        CoroutineDispatcher dispatcher = DispatcherProvider.main;
        IoUtils.launch(scope, CoroutineDispatchers.Default, new LoadIconsAction(this, reset, null), 2);
    }

    /**
     * showDialog shows the explanation dialog, and registerLauncher registers the result launcher.
     * Both are skipped when a persisted read grant already exists.
     */
    public final void requestFolderAccess(boolean showDialog, boolean registerLauncher) {
        Uri targetUri = Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/icon_studio");
        List<UriPermission> persistedPermissions = getContentResolver().getPersistedUriPermissions();

        // Any persisted grant with read permission whose URI text contains icon_studio ends the
        // method early, skipping both the launcher registration and the dialog; write permission
        // is not checked.
        for (UriPermission perm : persistedPermissions) {
            Uri persistedUri = perm.getUri();
            if (perm.isReadPermission()) {
                Objects.toString(persistedUri);
                Objects.toString(targetUri);

                String uriPath = perm.getUri().toString();
                uriPath.getClass();

                // 检查是否已经有正确的权限
                if (StringPadUtils.contains(uriPath, "icon_studio", false) && perm.isReadPermission()) {
                    return;
                }
            }
        }

        PermissionContract contract = new PermissionContract(2);

        if (registerLauncher) {
            // The launcher built from PermissionContract(2) is kept in storagePermissionLauncher.
            // Registration has to happen before the activity is STARTED, which is why callers
            // after onCreate pass registerLauncher as false.
            this.storagePermissionLauncher = registerForActivityResult(contract, new ResultCallback(21, this));
        }

        if (showDialog) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
            DialogParams params = builder.params;
            params.title = "获取文件权限";

            // 构建消息文本
            String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String fullPath = DrawImage.concat(storagePath, "/icon_studio");
            params.message = PathBuilder2.format("请授予", fullPath, "读写权限，如果没有文件，先创建icon_studio文件夹");

            DialogCardBackground background = builder.background;
            background.getClass();

            // 24 dp is converted to pixels using the system density and then truncated; at a
            // density of 2.75 this gives 66 px.
            int cornerRadiusPx = (int) (24.0f * Resources.getSystem().getDisplayMetrics().density);
            AbsoluteCornerSize cornerSize = new AbsoluteCornerSize(cornerRadiusPx);
            background.setCornerSize(cornerSize);

            // The positive button's DialogClickHandler receives this activity; no negative button
            // is set.
            builder.setPositiveButtonLabel("确定", new DialogClickHandler(this, 0));
            builder.show();
        }
    }

    /**
     * Fails through Intrinsics.throwUninitialized instead of returning null when called before
     * onCreate assigns binding; the throw null line ends that branch in case the call returns.
     */
    public final IconCustomizeBinding getBinding() {
        IconCustomizeBinding result = binding;
        if (result == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        } else {
            return result;
        }
    }

    /**
     * Both this getter and getIconMap go through LazyProperty, so the loader and the icon map are
     * built only when first requested.
     */
    public final IconPackLoader getPackLoader() {
        return (IconPackLoader) packLoader$delegate.getValue();
    }

    public final MutableState getIconMap() {
        return (MutableState) iconMap$delegate.getValue();
    }

    public final void showNameDialog(String title) {
        // 确定配置目录路径
        File externalFilesDir = getExternalFilesDir(null);
        // Like the export paths, this sits under the app-specific external files directory, here
        // in icon_studio/configs.
        String configPathPrefix = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        configPathPrefix = DrawImage.concat(configPathPrefix, "/icon_studio/configs");

        // 生成唯一的配置文件名
        AppNameHolder finalResult = new AppNameHolder();
        // The holder itself, not just the string, is handed to DialogConfirmListener together with
        // the EditText and the configs path.
        finalResult.value = configName;

        // A free name is searched for only when configName is exactly "IconPack"; any other name,
        // including "", is offered unchanged.
        if (Intrinsics.areEqual(finalResult.value, "IconPack")) {
            String baseName = (String) finalResult.value;
            int maxTries = 100;
            File configDir = new File(configPathPrefix);

            if (!configDir.exists()) {
                configDir.mkdirs();
            }

            int counter = 0;
            String currentValue = baseName;
            // Candidates are "IconPack", then "IconPack 1" up to "IconPack 99". For example, when
            // "IconPack" and "IconPack 1" already exist, the loop stops at counter 2 and suggests
            // "IconPack 2".
            while (counter < maxTries && new File(configDir, currentValue).exists()) {
                counter++;
                currentValue = baseName + " " + counter;
            }
            // When all 100 candidates are taken, counter reaches maxTries and the name becomes the
            // base followed directly by the current millisecond time, with no space.
            if (counter >= maxTries) {
                currentValue = baseName + System.currentTimeMillis();
            }
            finalResult.value = currentValue;
        }

        // 创建输入框
        EditText nameEditText = new EditText(this);
        String textResult = (String) finalResult.value;
        nameEditText.setText(textResult);
        // The padding values are raw pixels, not dp.
        nameEditText.setPadding(72, 32, 72, 32);

        // 创建对话框
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Lib_M3_Dark_Dialog);
        // The dialog uses the dark Material 3 style and shows the caller's text as its title.
        builder.params.title = title;

        builder.setCustomView(nameEditText);
        builder.setPositiveButtonLabel("确定",
                new DialogConfirmListener(finalResult, nameEditText, this, configPathPrefix, this));

        // The Cancel button is given no listener.
        builder.setNeutralButtonLabel("取消", null);
        builder.create().show();
    }

    public final void refreshIfChanged() {
        MutableState currentPack = iconPack;
        boolean hasPack = currentPack.getValue() != null;

        // Nothing is refreshed until iconPack holds a value.
        if (hasPack) {
            RefreshThrottle throttle = refreshThrottle;
            throttle.getClass();

            // The gap must be strictly greater than 100 ms: with lastRun at 1000, calls at 1080 or
            // 1100 are dropped and a call at 1101 runs. Dropped calls are not retried later.
            boolean timeout = System.currentTimeMillis() - throttle.lastRun > 100L;

            if (timeout) {
                // lastRun is set before launching, so the window counts from when a refresh
                // starts, not from when it ends.
                throttle.lastRun = System.currentTimeMillis();
                ContextHolder scope = MatrixUtils.lifecycleScope(this);
                CoroutineDispatcher dispatcher = DispatcherProvider.main;
                IoUtils.launch(scope, CoroutineDispatchers.Default, new RefreshPreviewAction(this, null, 1), 2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemer.apply(this);

        // 初始化数据绑定
        DataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        dataBinding.getClass();
        // binding is assigned here, and getBinding fails for any call made before this line.
        this.binding = (IconCustomizeBinding) dataBinding;

        // 应用窗口insets到根视图
        View mainView = findViewById(R.id.main);
        DebugLog insetsListener = new DebugLog(9);
        WeakHashMap tagMap = ViewAnimatorCompat.tagMap;
        ViewInsetsCompat.setOnApplyListener(mainView, insetsListener);

        // 处理传入配置
        Intent intent = getIntent();
        // A missing intent or a missing extra leaves configName as "", so showNameDialog then
        // offers an empty name.
        String configFromIntent = null;
        if (intent != null) {
            configFromIntent = intent.getStringExtra("config");
        }
        if (configFromIntent == null) {
            configFromIntent = "";
        }
        configName = configFromIntent;

        IoUtils.launch(MatrixUtils.lifecycleScope(this), null, new ActivityActionSuspendLambda(this, null, 4), 3);

        ConfigRefreshCoroutine dataLoader = new ConfigRefreshCoroutine(this, null, 2);
        // The config loader runs asynchronously on the activity's lifecycle scope, so it may not have
        // finished when the fragments are built below.
        IoUtils.launch(MatrixUtils.lifecycleScope(this), CoroutineDispatchers.Default, dataLoader, 2);

        // 初始化片段
        LogoFragment logoFragment = new LogoFragment();
        // Each fragment's iconConfig field is set once here, possibly to null. This method does
        // not update these fields when the loader later fills _iconConfig.
        logoFragment.iconConfig = (IconConfig) _iconConfig.getValue();

        BackgroundFragment backgroundFragment = new BackgroundFragment();
        backgroundFragment.iconConfig = (IconConfig) _iconConfig.getValue();

        GlobalFragment globalFragment = new GlobalFragment();
        globalFragment.iconConfig = (IconConfig) _iconConfig.getValue();

        // The order of this list fixes the indices read below: 0 is Logo, 1 is Background and 2 is
        // Global.
        List fragmentList = Intrinsics.listOf(new BaseFragment[] { logoFragment, backgroundFragment, globalFragment });

        // 保存片段列表
        MutableState fragmentsState = this.fragments;
        fragmentsState.getClass();
        fragmentsState.updateState(null, fragmentList);

        // 配置logo选项
        BaseFragment logoOptionsFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(0);
        ArrayList<IconOption> logoOptions = new ArrayList<>();
        logoOptions.add(new IconOption("Logo", R.drawable.ic_launcher_foreground));
        logoOptions.add(new IconOption("Color", R.drawable.ic_fill_light));
        logoOptions.add(new IconOption("Stroke", R.drawable.ic_storke));
        logoOptions.add(new IconOption("InnerShadow", R.drawable.icon_in_shadow_ic));
        logoOptions.add(new IconOption("Shadow", R.drawable.icon_out_shadow_ic));
        logoOptions.add(new IconOption("LongShadow", R.drawable.icon_long_shadow_ic));
        logoOptions.add(new IconOption("Blur", R.drawable.ic_logo_blur));
        logoOptions.add(new IconOption("第三方前景图", R.drawable.icon_long_shadow_ic));
        logoOptionsFragment.setItems(logoOptions);

        // 配置背景选项
        BaseFragment backgroundOptionsFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(1);
        ArrayList<IconOption> backgroundOptions = new ArrayList<>();
        backgroundOptions.add(new IconOption("Shape", R.drawable.lib_ic_adaptive_shape_square_round));
        backgroundOptions.add(new IconOption("Color", R.drawable.ic_fill_light));
        backgroundOptions.add(new IconOption("Stroke", R.drawable.ic_storke));
        backgroundOptions.add(new IconOption("InnerShadow", R.drawable.icon_in_shadow_ic));
        backgroundOptions.add(new IconOption("Shadow", R.drawable.icon_out_shadow_ic));
        backgroundOptionsFragment.setItems(backgroundOptions);

        // 配置全局选项
        BaseFragment globalOptionsFragment = (BaseFragment) ((List) fragmentsState.getValue()).get(2);
        ArrayList<IconOption> globalOptions = new ArrayList<>();
        globalOptions.add(new IconOption("Glossy", R.drawable.lib_ic_adaptive_shape_square_round));
        globalOptions.add(new IconOption("Texture", R.drawable.lib_ic_adaptive_shape_square_round));
        globalOptions.add(new IconOption("Decoration", R.drawable.lib_ic_adaptive_shape_square_round));
        globalOptionsFragment.setItems(globalOptions);

        // The last argument of addTab selects a tab only while the layout is still empty, so the
        // Logo tab becomes selected and the later tabs are appended unselected, in the same order
        // as the fragments.
        TabLayout tabLayout = getBinding().tabLayout;
        TabLayout.Tab logoTab = getBinding().tabLayout.newTab();
        String logoTitle = logoTabTitle;
        logoTab.setText(logoTitle);
        // The tag carries the same title string as the tab text.
        logoTab.tag = logoTitle;
        ArrayList<TabLayout.Tab> tabList = tabLayout.tabs;
        boolean isEmpty = tabList.isEmpty();
        tabLayout.addTab(logoTab, tabList.size(), isEmpty);

        TabLayout bgTabLayout = getBinding().tabLayout;
        TabLayout.Tab bgTab = getBinding().tabLayout.newTab();
        String bgTitle = backgroundTabTitle;
        bgTab.setText(bgTitle);
        bgTab.tag = bgTitle;
        ArrayList<TabLayout.Tab> bgTabs = bgTabLayout.tabs;
        boolean bgTabsEmpty = bgTabs.isEmpty();
        bgTabLayout.addTab(bgTab, bgTabs.size(), bgTabsEmpty);

        TabLayout globalTabLayout = getBinding().tabLayout;
        TabLayout.Tab globalTab = getBinding().tabLayout.newTab();
        String globalTitle = globalTabTitle;
        globalTab.setText(globalTitle);
        globalTab.tag = globalTitle;
        ArrayList<TabLayout.Tab> globalTabs = globalTabLayout.tabs;
        boolean globalTabsEmpty = globalTabs.isEmpty();
        globalTabLayout.addTab(globalTab, globalTabs.size(), globalTabsEmpty);

        getBinding().tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 0));

        // requireNonNull throws at once when there is no fragment manager, instead of handing null
        // to the adapter.
        getBinding().viewPager.setAdapter(new IconPagerAdapter(this, java.util.Objects.requireNonNull(getSupportFragmentManager())));
        getBinding().viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // The receiver is kept in a field so that onDestroy can unregister the same object.
        DispatchReceiver receiver = new DispatchReceiver(13, this);
        this.broadcastReceiver = receiver;

        IntentFilter filter = new IntentFilter("UPDATE_ICONS");
        // It is registered as not exported, so broadcasts from other apps do not reach it.
        MatrixUtils.registerReceiver(this, receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // 按钮点击监听器
        getBinding().changeIconButton.setOnClickListener(new PrimaryClickListener(this, 1));
        getBinding().previewText.setOnClickListener(new SecondaryClickListener(this, 1));

        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
        // Touches on the preview container are passed through TouchListener to the scale detector,
        // whose callbacks go to ScaleListener.
        getBinding().previewContainer.setOnTouchListener(new TouchListener(0, scaleDetector));

        getBinding().minusButton.setOnClickListener(new PrimaryClickListener(this, 0));
        getBinding().addButton.setOnClickListener(new SecondaryClickListener(this, 0));

        // 检查存储权限并在需要时请求
        if (AdFlags.ATLEAST_M) {
            if (AdFlags.ATLEAST_T) {
                int status = checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
                boolean isPermissionGranted = status == PackageManager.PERMISSION_GRANTED;

                // Without the grant, the launcher is registered and the explanation dialog shown
                // before the system prompt with request code 100; onRequestPermissionsResult
                // follows up if the grant is given.
                if (!isPermissionGranted) {
                    requestFolderAccess(true, true);
                    String[] perm = new String[] { "android.permission.READ_MEDIA_IMAGES" };
                    requestPermissions(perm, 100);
                } else {
                    // When the permission is already granted, count 1 shows the dialog and
                    // registers the launcher, unless a persisted icon_studio grant already exists.
                    requestStorageAccess(this, 1);
                }
            } else {
                int status = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                boolean isPermissionGranted = status == PackageManager.PERMISSION_GRANTED;

                if (!isPermissionGranted) {
                    // On this branch only the launcher is registered; no explanation dialog is
                    // shown before the system prompt.
                    requestFolderAccess(false, true);
                    String[] perm = new String[] { "android.permission.READ_EXTERNAL_STORAGE" };
                    requestPermissions(perm, 100);
                } else {
                    requestStorageAccess(this, 1);
                }
            }
        }

        getBinding().resetButton.setOnClickListener(new PrimaryClickListener(this, 2));
        getBinding().okButton.setOnClickListener(new SecondaryClickListener(this, 2));
        getBinding().saveButton.setOnClickListener(new PrimaryClickListener(this, 3));
        getBinding().applyButton.setOnClickListener(new SecondaryClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Throws if onCreate never got as far as creating the receiver, rather than silently
        // skipping the unregister.
        DispatchReceiver receiver = broadcastReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        } else {
            Intrinsics.throwUninitialized("broadcastReceiver");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 检查权限授权结果
        permissions.getClass();
        grantResults.getClass();

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 检查是否已授予权限（请求被中断时结果数组为空）
        boolean isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Only request 100 with a granted first result leads on. Passing 3 shows the folder dialog
        // without registering again, because the launcher was already registered in onCreate, and
        // registering after STARTED is not allowed.
        if (requestCode == 100 && isPermissionGranted) {
            requestStorageAccess(this, 3);
        }
    }
}
