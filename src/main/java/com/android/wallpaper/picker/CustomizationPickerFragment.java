/*
 * Builds and runs the customization picker screen: it inflates a collapsing-toolbar layout, picks
 * a set of section controllers from resource booleans and the device's icon-pack support, keeps
 * those that pass a filter in mSections, binds each into the section container, sizes the app bar
 * from the screen width, and commits the chosen options when asked. mSections and mSavedState
 * carry state across view recreation. onDestroyView caches section state into mSavedState, and the
 * next onCreateView prefers that bundle over the system one. The section fields such as
 * colorSection and iconPackAdapter are read by applyIconSettings, where each null field skips its
 * step. applyWithWallpaperDialog either applies directly or routes through a set-wallpaper dialog
 * when a recommended wallpaper is selected.
 */
package com.android.wallpaper.picker;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOptionsProvider;
import com.android.customization.model.color.ColorSectionController;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AdFlags;
import unnamed.AdaptiveColorSection;
import unnamed.AdaptiveThemeSection;
import unnamed.AppBarOffsetListener;
import unnamed.AppLogger;
import unnamed.Applier;
import unnamed.ApplyTask;
import unnamed.AutotestExportHelper;
import unnamed.BillingCallbacks;
import unnamed.ColorOptionsManager;
import unnamed.CustomizationHost;
import unnamed.DispatchCallback;
import unnamed.DispatchRunnable2;
import unnamed.ErrorLogger;
import unnamed.FavoriteStore;
import unnamed.GoToStoreListener;
import unnamed.GridData;
import unnamed.GridManager;
import unnamed.IconDecoratorPresenter;
import unnamed.IconLoadTask;
import unnamed.IconMarkCallback;
import unnamed.IconMarkViewModel;
import unnamed.IconOptionsListener;
import unnamed.IconPackManager;
import unnamed.IconPackPresenter;
import unnamed.IconPackUtils;
import unnamed.IconPickerFragment;
import unnamed.IconStrokeManager;
import unnamed.IconStyleManager;
import unnamed.LazyProviders;
import unnamed.LegacySchemaBuilder;
import unnamed.ListResultHandler;
import unnamed.Logger3;
import unnamed.MenuInsetsListener;
import unnamed.MultiRoleHost;
import unnamed.ObjectHolder;
import unnamed.OptionsCallback;
import unnamed.PendingArgsConsumer;
import unnamed.PickerState;
import unnamed.PolymorphicWrapper;
import unnamed.PreferenceStore;
import unnamed.ProviderClient;
import unnamed.RecommendWallpaperItem;
import unnamed.ResultCallback;
import unnamed.SaveStateConsumer;
import unnamed.ScreenMetrics;
import unnamed.SectionFilter;
import unnamed.SectionInsetsListener;
import unnamed.SectionReleaseConsumer;
import unnamed.SectionViewBinder;
import unnamed.ShapeSelectionCallback;
import unnamed.SourceType;
import unnamed.TaskRunner;
import unnamed.TopInsetPaddingListener;
import unnamed.ViewModelHolder;
import unnamed.WallpaperColorController;
import unnamed.WallpaperInjector;
import unnamed.WallpaperPreferences;
import unnamed.WallpaperRecommendController;

public class CustomizationPickerFragment extends AppbarFragment {
    /**
     * Read by applyIconSettings, and only when iconPackAdapter is null; its selectedOptions go to
     * ColorOptionsManager on a background executor.
     */
    public ColorSectionController colorSection;
    /**
     * When non-null, its selectedOptions are applied through IconPackManager, and the color
     * section is then skipped.
     */
    public IconPackPresenter iconPackAdapter;
    /**
     * Its first selected pack becomes the saved theme_icon_pack in applyIconSettings; an empty
     * selection does nothing.
     */
    public ListResultHandler iconShadowSection;
    /**
     * Its wallpaperColors are copied to a static field in onDestroyView, and it is registered as
     * an app bar offset listener in the non-large layout.
     */
    public WallpaperColorController wallpaperColorSection;
    public IconDecoratorPresenter iconBackSection;
    /**
     * Supplies both the selected stroke, written as JSON, and the selected shape options in
     * applyIconSettings.
     */
    public GridData iconStrokeSection;
    public NestedScrollView scrollContainer;
    public WallpaperRecommendSimpleSectionView recommendSimpleSectionView;
    public WallpaperRecommendSectionView recommendSectionView;
    /**
     * Holds the section controllers for the current view. It is filled in onCreateView, emptied in
     * onDestroyView, and walked by applyPendingArgs and onSaveInstanceState.
     */
    public final ArrayList mSections = new ArrayList();
    public WallpaperSectionView currentSection = null;
    /**
     * Set in onDestroyView and consumed once by the next onCreateView, which nulls it so stale
     * state is not reused.
     */
    public Bundle mSavedState;
    /**
     * When false, onDestroyView publishes the color section's wallpaper colors to
     * WallpaperColorWrap.tmpWallpaperColors.
     */
    public boolean keepWallpaperColor;
    /**
     * Assigned in onCreateView only when the recommend section is enabled. Its selectedWallpaper
     * decides which path applyWithWallpaperDialog takes.
     */
    public WallpaperRecommendController recommendSection;
    /**
     * Its selectedOptions are applied by IconStyleManager only when iconBackSection is also set
     * and the decorator-mask flag is on.
     */
    public PickerState iconGridSection;

    /**
     * show() commits its transaction asynchronously, so mode and stateModel, set just after it,
     * are in place before the sheet's own lifecycle callbacks run.
     */
    public static void showIconEditSheet(FragmentManager fragmentManager, int mode,
                                         OptionsCallback stateModel) {
        IconEditBottomSheetFragment fragment = new IconEditBottomSheetFragment();
        fragment.mode = 0;
        fragment.show(fragmentManager, "IconEditBottomSheet");
        fragment.mode = mode;
        fragment.stateModel = stateModel;
    }


    @Override
    public final void applyPendingArgs() {
        Intent intent = getActivity().getIntent();
        // Sections see pending arguments only when the launching intent carries the settings args
        // key; otherwise nothing happens.
        if (intent != null && intent.hasExtra(":settings:fragment_args_key")) {
            mSections.forEach(new PendingArgsConsumer());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK
        if (requestCode == 1001 && resultCode == -1 && data != null) {
            String downloadUrl = data.getStringExtra("extra_wallpaper_download_url");
            String previewUrl = data.getStringExtra("extra_wallpaper_preview_url");
            if (downloadUrl != null && recommendSection != null) {
                Logger3 logger = AppLogger.logger;
                logger.tag("WallpaperPicker");
                Logger3.log();
                WallpaperRecommendController recommend = recommendSection;
                logger.tag("WallpaperOnline");
                Logger3.log();
                ArrayList items = recommend.items;
                // An empty list is left untouched. If slot 0 is not type 3, it is replaced: with
                // items [type 1, …], slot 0 becomes a type 2 item holding the preview and download
                // URLs. That choice is saved under "wallpaper_recommend_selected", selection moves
                // to index 0 and the adapter redraws.
                if (!items.isEmpty() && ((RecommendWallpaperItem) items.get(0)).type != 3) {
                    items.set(0, new RecommendWallpaperItem(2, 0, -1, previewUrl, downloadUrl));
                    recommend.context.getSharedPreferences("wallpaper_recommend_selected", 0).edit()
                            .putString("network_wallpaper_thumb", previewUrl)
                            .putString("network_wallpaper_download", downloadUrl).apply();
                    recommend.selectedIndex = 0;
                    RecyclerView.Adapter adapter = recommend.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The network wallpaper is stored in selectedWallpaper before it is selected,
                // because applyWithWallpaperDialog later reads that field to decide whether to
                // show the dialog.
                if (recommend.callback != null) {
                    Uri uri = Uri.parse(downloadUrl);
                    recommend.selectedWallpaper = new NetworkWallpaperInfo(uri);
                    logger.tag("WallpaperOnline");
                    Logger3.log();
                    recommend.selectWallpaper(recommend.selectedWallpaper);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.collapsing_toolbar_container_layout, container, false);

        // Clearing the content frame first keeps a repeated inflation from stacking a second
        // picker layout inside it.
        ViewGroup contentFrame = rootView.findViewById(R.id.content_frame);
        if (contentFrame != null) {
            contentFrame.removeAllViews();
        }

        inflater = LayoutInflater.from(rootView.getContext());
        inflater.inflate(
                R.layout.fragment_customization_picker, contentFrame, true /* attachToRoot */);


        this.toolbar = (Toolbar) rootView.findViewById(R.id.action_bar);
        titleView = toolbar.findViewById(R.id.custom_toolbar_title);
        // The toolbar and the status bar are made transparent so the collapsing header shows
        // through behind them.
        toolbar.setBackgroundResource(android.R.color.transparent);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));

        // The title falls back to customize_icon_title both when there are no arguments and when
        // the title key is absent.
        CharSequence title = null;
        if (getArguments() != null) {
            title = getArguments().getCharSequence("ToolbarFragment.title",
                    getString(R.string.customize_icon_title));
        }
        else{
            title = getString(R.string.customize_icon_title);
        }
        if (!TextUtils.isEmpty(title) && toolbar != null) {
            // With a custom title view, the native toolbar title is cleared so the text is not
            // drawn twice.
            if (titleView != null) {
                toolbar.setTitle(null);
                titleView.setText(title);
            } else {
                toolbar.setTitle(title);
            }

            if (getActivity() != null) {
                getActivity().setTitle(title);
            }
        }

        toolbar.inflateMenu(R.menu.theme_wallpaper_apply_menu);

         // The fragment handles plain menu items, but the apply-theme item uses an action view,
         // and clicks on an action view bypass the menu item listener, so it gets its own
         // listener.
         toolbar.setOnMenuItemClickListener(this);
        // set menu click listener
        toolbar.getMenu().findItem(R.id.action_apply_theme).getActionView()
                .setOnClickListener(new GoToStoreListener(3, this));

        final ViewGroup container3 = (ViewGroup) rootView.findViewById(R.id.section_container);

        container3.setOnApplyWindowInsetsListener(new SectionInsetsListener());
        scrollContainer = (NestedScrollView) rootView.findViewById(R.id.scroll_container);
        // Card style adds dividers between sections, which requires section_container to be a
        // LinearLayout, and tints the content frame only if it is a CardView.
        if(getActivity().getResources().getBoolean(R.bool.theme_icon_card_style)){

            ((LinearLayout) container3).setDividerDrawable(getResources().getDrawable(R.drawable.section_card_divider, null));
            ViewGroup contanier = (ViewGroup) rootView.findViewById(R.id.content_frame);
            if(contanier instanceof CardView){
                CardView cardView = (CardView) contanier;
                cardView.setCardBackgroundColor(0xfff3f3fe);
            }
        }

        // A bundle cached by onDestroyView takes precedence over the system one and is used once.
        // Otherwise the savedInstanceState passed in is used, which may be null.
        Bundle inState = mSavedState;
        if (mSavedState != null) {
            mSavedState = null;
        } else {
            inState = savedInstanceState;
        }

        View view3 = rootView.findViewById(R.id.content_frame);
        if (view3 != null) {
            // The content frame starts invisible; it is handed to SectionViewBinder together with
            // the sections.
            view3.setVisibility(View.INVISIBLE);
        }

        // Old sections are released before the list is rebuilt, so controllers from an earlier
        // view do not survive into this one.
        mSections.forEach(new SectionReleaseConsumer(2));
        mSections.clear();

        // activity scoped view models
        FragmentActivity activity = getActivity();
        // The key copies ViewModelProvider's default-key format, so this is the same
        // activity-scoped instance that a plain get(Class) returns to other fragments of the
        // activity. A class without a qualified name aborts view creation with a null view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        KClass lazyProvidersClass = Reflection.getOrCreateKotlinClass(LazyProviders.class);
        String lazyProvidersName = lazyProvidersClass.getQualifiedName();
        if (lazyProvidersName == null) {
            ErrorLogger.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        LazyProviders lazyProviders = (LazyProviders) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(lazyProvidersName), lazyProvidersClass);

        FragmentActivity activity1 = getActivity();
        ViewModelProvider viewModelProvider1 = new ViewModelProvider(activity1.getViewModelStore(),
                activity1.getDefaultViewModelProviderFactory(), activity1.getDefaultViewModelCreationExtras());
        KClass holderClass = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
        String holderName = holderClass.getQualifiedName();
        if (holderName == null) {
            ErrorLogger.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        ViewModelHolder viewModelHolder = (ViewModelHolder) viewModelProvider1.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(holderName), holderClass);

        FragmentActivity activity2 = getActivity();
        ViewModelProvider viewModelProvider2 = new ViewModelProvider(activity2.getViewModelStore(),
                activity2.getDefaultViewModelProviderFactory(), activity2.getDefaultViewModelCreationExtras());
        KClass iconMarkClass = Reflection.getOrCreateKotlinClass(IconMarkViewModel.class);
        String iconMarkName = iconMarkClass.getQualifiedName();
        if (iconMarkName == null) {
            ErrorLogger.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        IconMarkViewModel iconMarkViewModel = (IconMarkViewModel) viewModelProvider2.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(iconMarkName), iconMarkClass);

        // The injector's sections factory is created lazily and only if absent, so an existing one
        // is kept.
        WallpaperInjector injector = ScreenMetrics.getInjector();
        if (injector.sectionsFactory == null) {
            injector.sectionsFactory = new LegacySchemaBuilder(3);
        }

        final FragmentActivity context = getActivity();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Bundle bundle2 = inState;
        // The activity must implement CustomizationHost, or this cast throws.
        CustomizationHost host = (CustomizationHost) getActivity();

        // List order is the order in which sections are added to mSections and later bound. The
        // color controller always comes first unless an icon pack presenter is inserted at index
        // 0.
        ArrayList list = new ArrayList();
        boolean adaptive =  context.getResources().getBoolean(R.bool.color_section_wallpaper_adaptive);
        WallpaperColorController colorController = new WallpaperColorController(context, viewLifecycleOwner, lazyProviders, viewModelHolder) ;
        list.add(colorController);
        WallpaperRecommendController recommend = null;
        // With adaptive off or icon packs supported, the recommend section goes right after the
        // color controller. Adaptive with support gives [color, recommend, ColorSection,
        // AdaptiveTheme]; adaptive without support gives [color, AdaptiveColor, ColorSection,
        // recommend].
        if(context.getResources().getBoolean(R.bool.wallpaper_recommend_section_enable)){
            recommendSection = recommend = new WallpaperRecommendController(context, lazyProviders, viewModelHolder, colorController);
            recommend.picker = this;
            if(!adaptive || IconPackUtils.isSupported(context)){
                list.add(recommend);
            }
        }
        //壁纸自适应
        if(adaptive){
            if(IconPackUtils.isSupported(context)){
                list.add(new ColorSectionController(context, lazyProviders, viewModelHolder, viewLifecycleOwner, bundle2));
                list.add(new AdaptiveThemeSection(context, lazyProviders, viewModelHolder));
            }else{
                list.add(new AdaptiveColorSection(context, viewLifecycleOwner, viewModelHolder));
                list.add(new ColorSectionController(context, lazyProviders, viewModelHolder, viewLifecycleOwner, bundle2));
                if(null != recommend){
                    list.add(recommend);
                }
            }
        }else{
            // SourceType.init runs only on the non-adaptive path.
            SourceType.init(context);
            //icon pack shadow depth
            if(context.getResources().getBoolean(R.bool.icon_pack_3d_shadow_section)){
                list.add(new ListResultHandler(IconStyleManager.getInstance(context), lazyProviders, viewModelHolder));

            }
            //icon pack list
            if (context.getResources().getBoolean(R.bool.icon_pack_adapter)){
                IconPackPresenter iconPackPresenter = new IconPackPresenter(context,viewModelHolder,recommend);
                if(context.getPackageName().equals("com.t.launcher.cool") ||
                        context.getPackageName().equals("com.welrovan.os14.launcher") ||
                        context.getPackageName().equals("com.super.launcher.galaxy.s.oneui")){
                    list.add(0,iconPackPresenter);
                }else{
                    list.add(iconPackPresenter);
                }

            }else{
                list.add(new ColorSectionController(context, lazyProviders, viewModelHolder, viewLifecycleOwner, bundle2));
                ShapeSelectionCallback shapeSelection = ShapeSelectionCallback.getInstance(context);
                list.add(new GridData(shapeSelection, viewModelHolder));
                //icon mask
                if(context.getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
                    IconLoadTask iconLoadTask = IconLoadTask.getInstance(context);
                    // The decorator presenter is wired field by field. Its loadCallback wraps the
                    // presenter itself so that loaded options flow back into it.
                    IconDecoratorPresenter iconDecoratorPresenter = new IconDecoratorPresenter();
                    iconDecoratorPresenter.allOptions = new ArrayList<>();
                    iconDecoratorPresenter.options = new ArrayList<>();
                    iconDecoratorPresenter.iconLoader = iconLoadTask;
                    iconDecoratorPresenter.activity = context;
                    iconDecoratorPresenter.context = context.getApplicationContext();
                    iconDecoratorPresenter.viewModelHolder = viewModelHolder;
                    iconDecoratorPresenter.iconMarkViewModel = iconMarkViewModel;
                    iconDecoratorPresenter.lifecycleOwner = viewLifecycleOwner;
                    iconDecoratorPresenter.loadCallback = new IconOptionsListener(iconDecoratorPresenter);

                    list.add(iconDecoratorPresenter);

                    IconStyleManager shapeManager = IconStyleManager.getInstance(context);
                    PickerState gridSection = new PickerState();

                    gridSection.options = new ArrayList<>();
                    gridSection.selectedOptions = new ArrayList<>();
                    // displayRows is then overwritten by the color_shape_display_rows integer, so
                    // the resource value is the one that holds.
                    gridSection.displayRows = 2;
                    gridSection.optionManager = shapeManager;
                    gridSection.activity = context;
                    gridSection.appContext = context.getApplicationContext();
                    gridSection.themeViewModel = viewModelHolder;
                    gridSection.iconMarkViewModel = iconMarkViewModel;
                    gridSection.lifecycleOwner = viewLifecycleOwner;
                    gridSection.displayRows = context.getResources().getInteger(R.integer.color_shape_display_rows);
                    gridSection.optionListener = new ObjectHolder(18, gridSection);
                    list.add(gridSection);

                    IconStyleManager gridShapeManager = IconStyleManager.getInstance(context);
                    // GridManager is a lazily created singleton backed by a ProviderClient on the
                    // application context, so it does not hold the activity.
                    if (GridManager.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getString(R.string.grid_control_metadata_name);
                        ProviderClient providerClient = new ProviderClient(applicationContext, 0);
                        GridManager.instance = new GridManager(providerClient);
                    }
                    GridManager gridManager = GridManager.instance;
                    list.add(new IconPickerFragment(context, gridShapeManager, gridManager, viewModelHolder));
                }
            }
        }
        // Only the sections that pass SectionFilter reach mSections; the rest are dropped without
        // being bound or released.
        final List streamData = (List) list.stream().
                filter(new SectionFilter(0,this)).
                collect(Collectors.toList());
        mSections.addAll(streamData);

        //加载icon mark
        TypeToken<IconMarkBean> token = TypeToken.get(IconMarkBean.class);
        Request.Companion.requestNodeData(getContext(), "https://res.resources.example/launcher/", "themed_icon",
                "themed_icon", new IconMarkCallback(iconMarkViewModel), token.getType());

        // Each kept section is bound with the hidden content frame, the root view and the section
        // container.
        mSections.forEach(new SectionViewBinder(this, view3, rootView, container3));


        // Posting delays the work until the scroll container's queue runs it after layout; the
        // runnable gets inState, which may hold SCROLL_POSITION_Y.
        scrollContainer.post(
                new DispatchRunnable2(9,this,inState));

        // App bar height is the screen width times 0.8 times the preview scale, plus 64dp (80dp
        // when large). Example: 1080 px wide, scale 1.5, density 3 gives 864 × 1.5 + 192 = 1488
        // px, and the scrim trigger is 540 px.
        Point point = BillingCallbacks.getInstance().getScreenSize(requireActivity().getWindowManager().getDefaultDisplay());

        boolean large = context.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
        float scale = WallpaperSectionView.getPreviewScale(getContext());
        large = getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
        float widthProp = large ? 0.8F : 0.8F;
        float applyHeight = large ? 80 : 64;
        float width = (float)point.x * widthProp;
        int request = (int)((width * scale) + AdFlags.dpToPx(applyHeight, getResources().getDisplayMetrics()));
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)rootView.findViewById(R.id.collapsing_toolbar);
        ViewGroup.LayoutParams appParams = toolbarLayout.getLayoutParams();
        appParams.height = request;
        toolbarLayout.setScrimVisibleHeightTrigger((int)((float)point.x * 0.5f));
        // Without the action bar, the height loses 64dp (1488 becomes 1296 in the example). The
        // toolbar is hidden, insets are handled by custom listeners, and the in-layout apply
        // button is shown and wired to this fragment.
        if(context.getResources().getBoolean(R.bool.theme_icon_color_no_actionbar)){
            appParams.height = (request - (int)AdFlags.dpToPx(64, getResources().getDisplayMetrics()));
            View appBar =  rootView.findViewById(R.id.action_bar);


            if (appBar != null) {
                appBar.setVisibility(View.GONE);
            }

            toolbarLayout.setOnApplyWindowInsetsListener(new TopInsetPaddingListener(this,large));

            View menuContainer =  rootView.findViewById(R.id.menu_container);
            if(menuContainer!=null){

                menuContainer.setOnApplyWindowInsetsListener(new MenuInsetsListener(this));

            }

            View  applay_wallpaper = rootView.findViewById(R.id.apply_wallpaper);
            if(applay_wallpaper!=null){
                applay_wallpaper.setVisibility(View.VISIBLE);
                applay_wallpaper.setOnClickListener(new ActionClickListener(6,this));
            }

            rootView.findViewById(R.id.export);

        }

        final AppBarLayout builder = rootView.findViewById(R.id.app_bar);
        // In the large layout, cleared scroll flags keep the header from collapsing. It is
        // expanded without animation and given 12dp of extra top padding.
        if (large) {
            final CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);

            final AppBarLayout.LayoutParams params2 = (AppBarLayout.LayoutParams)
                    collapsingToolbar.getLayoutParams();

            params2.setScrollFlags(0);
            builder.setExpanded(true /* expand */, false /* animate */);

            final int topMarginExtra = AdFlags.dpToPx(12, getResources().getDisplayMetrics());
            collapsingToolbar.setPaddingRelative(
                    collapsingToolbar.getPaddingStart(),
                    topMarginExtra,
                    collapsingToolbar.getPaddingEnd(),
                    collapsingToolbar.getPaddingBottom());



        } else {
            if(wallpaperColorSection!=null){
                builder.addOnOffsetChangedListener(wallpaperColorSection);
            }
            // Otherwise the header collapses on scroll, and AppBarOffsetListener is given -200dp
            // as a pixel offset.
            int request1 = -AdFlags.dpToPx(200, getResources().getDisplayMetrics());
            builder.addOnOffsetChangedListener(new AppBarOffsetListener(request1));
        }



        return rootView;
    }


    @Override
    public final void onDestroyView() {
        mSavedState = new Bundle();
        if(scrollContainer !=null){
            mSavedState.putInt("SCROLL_POSITION_Y", this.scrollContainer.getScrollY());
        }
        SaveStateConsumer cacheToBundle = new SaveStateConsumer(1, mSavedState);
        mSections.forEach(cacheToBundle);
        mSections.forEach(new SectionReleaseConsumer(2));
        mSections.clear();
        // Publishing the colors statically lets them outlive this view unless keepWallpaperColor
        // asks otherwise.
        if (!keepWallpaperColor && wallpaperColorSection != null) {
            WallpaperColorWrap colors = wallpaperColorSection.wallpaperColors;
            if (colors != null) {
                WallpaperColorWrap.tmpWallpaperColors = colors;
            }
        }

        super.onDestroyView();
    }


    /**
     * Commits each present section's selection with preview off. Each manager's isPreview is
     * cleared before its apply call, so writes go to the non-preview targets. A null context
     * aborts everything.
     */
    public final void applyIconSettings() {

        Context context = getContext();
        if(context == null) return;
        // Shape and decorator options are applied only as a pair: both sections must exist and the
        // mask flag must be on.
        if(context.getResources().getBoolean(R.bool.icon_back_dec_mask_enable) && iconGridSection != null && iconBackSection!=null) {

            IconStyleManager shapeManager = IconStyleManager.getInstance(context);
            shapeManager.isPreview = false;
            shapeManager.apply(iconGridSection.selectedOptions,new AutotestExportHelper(22));

            IconLoadTask iconLoadTask = IconLoadTask.getInstance(context);
            iconLoadTask.isPreview = false;
            iconLoadTask.apply(iconBackSection.allOptions, new LegacySchemaBuilder(1));

        }
        // The stroke is stored as JSON in the provider's "name" column. isPreview was just set to
        // false, so the icon_stroke_name key is the one chosen.
        if (iconStrokeSection != null) {
            IconStrokeManager strokeManager = IconStrokeManager.getInstance(context);
            strokeManager.isPreview = false;
            IconStrokeOption iconStrokeOption = iconStrokeSection.selectedStroke;
            ProviderClient providerClient = strokeManager.provider;
            String strokeJson = new Gson().toJson(iconStrokeOption);
            boolean preview = strokeManager.isPreview;
            ContentValues values = new ContentValues();
            values.put("name", strokeJson);
            providerClient.context.getContentResolver().update(
                    providerClient.uriBuilder.buildUri(preview ? "icon_stroke_name_preview" : "icon_stroke_name"),
                    values, null, null);
        }
        //apply icon 3D shadow
        if (iconShadowSection != null) {
            if(!iconShadowSection.selectedPacks.isEmpty()){
                // Only the first selected pack is used, saved as theme_icon_pack; the preview key
                // is cleared. The broadcast is limited to this package.
                String packName = ((IconPack2Option) iconShadowSection.selectedPacks.get(0)).name;
                if(TextUtils.equals(packName,"Default")){
                    context.getSharedPreferences(PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", packName).apply();
                }else{
                    context.getSharedPreferences(PreferenceStore.getPreferencesName(context), Context.MODE_PRIVATE).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", packName).apply();
                }
                Intent intent = new Intent("apply_icon_pack");
                intent.setPackage(context.getPackageName());
                intent.putExtra("extra_icon_pack", packName);
                context.sendBroadcast(intent);
                // The toast reports success right after the preference write and the broadcast,
                // not after any receiver has handled them.
                TaskRunner.makeToast(context, 0, "Apply success").show();
            }
        }
        Context activity = getActivity();
        // ColorOptionsManager is created lazily on the application context; here its preview mode
        // is switched off before any color apply.
        if (ColorOptionsManager.instance == null) {
            Context applicationContext = activity.getApplicationContext();
            final ColorOptionsProvider provider = new ColorOptionsProvider(applicationContext,
                    applicationContext.getPackageName());
            ColorOptionsManager.instance = new ColorOptionsManager(applicationContext, provider, applicationContext.getContentResolver());
        }

        ColorOptionsManager colorManager = ColorOptionsManager.instance;
        colorManager.isPreview = false;

        if(iconStrokeSection!=null){
            // The same stroke section also supplies shape options to ShapeSelectionCallback.
            ShapeSelectionCallback shapeSelection = ShapeSelectionCallback.getInstance(context);
            shapeSelection.isPreview = false;
            shapeSelection.apply(iconStrokeSection.selectedOptions,new ResultCallback(22));
        }

        // Icon packs take priority: color options are applied only when there is no icon pack
        // presenter, and then as an ApplyTask on the manager's executor.
        if(iconPackAdapter!=null){
            IconPackManager packManager = IconPackManager.getInstance(context);
            packManager.isPreview = false;
            packManager.apply(iconPackAdapter.selectedOptions,new PolymorphicWrapper(17,this));

        }else if(colorSection !=null){

            ColorSectionController section = colorSection;
            final ArrayList options  = section.selectedOptions;
            MultiRoleHost callback = new MultiRoleHost(10,this);
            ColorOptionsManager.executor.submit(new ApplyTask(colorManager,options,callback,2));
        }


    }

    /**
     * Without a recommend section or a selected wallpaper, this only applies icon settings.
     * Otherwise it builds the wallpaper applier, locks orientation and shows the set-wallpaper
     * dialog.
     */
    public final void applyWithWallpaperDialog() {
        if(recommendSection == null || recommendSection.selectedWallpaper == null) {
            applyIconSettings();
        }else {
            WallpaperInjector injector = ScreenMetrics.getInjector();
            Context context = getActivity();
            WallpaperPreferences preferences;
            // The shared preferences object is created under the injector's lock, so concurrent
            // callers end up with one instance.
            synchronized (injector) {
                if (injector.preferences == null) {
                    Context applicationContext = context.getApplicationContext();
                    injector.preferences = new WallpaperPreferences(applicationContext);
                }
                preferences = injector.preferences;
            }
            FavoriteStore favoriteStore = injector.getFavoriteStore(getActivity());
            SourceType u = new SourceType();
            u.savedOrientation = Optional.empty();
            u.preferences = preferences;
            u.favoriteStore = favoriteStore;
            //orientation
            FragmentActivity fragmentActivity = requireActivity();
            FragmentManager manager = this.getParentFragmentManager();
            DispatchCallback si12 = new DispatchCallback(11, this, u, false);
            // savedOrientation was just set to empty, so this branch always runs: the current
            // orientation is saved so it can be restored, then the screen is locked.
            if (!((Optional) u.savedOrientation).isPresent()) {
                u.savedOrientation = Optional.of(fragmentActivity.getRequestedOrientation());
                fragmentActivity.setRequestedOrientation(14 /* SCREEN_ORIENTATION_LOCKED */);
            }
            Applier u1 = new Applier(u, si12, fragmentActivity);


            boolean showWallpaperDialog;
            // showWallpaperDialog becomes true for a live wallpaper (non-null WallpaperInfo) or
            // when no system wallpaper file exists. A static wallpaper with a file gives false and
            // leaves the dialog's buttons as they are.
            WallpaperInjector injector2 = ScreenMetrics.getInjector();
            if (injector2.statusChecker == null) {
                injector2.statusChecker = new LegacySchemaBuilder(5);
            }
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragmentActivity);
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            boolean isWallpaperSet = wallpaperInfo != null;
            if(isWallpaperSet) {
                showWallpaperDialog = true;
            }
            else {
                ParcelFileDescriptor systemWallpaperFile = ScreenMetrics.getInjector()
                        .getWallpaperManager(fragmentActivity).getWallpaperFile(1);
                boolean isWallpaperFileSet = systemWallpaperFile != null;
                if(systemWallpaperFile != null) {
                    try {
                        systemWallpaperFile.close();
                    }
                    catch(IOException e) {
                        Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", (Throwable)e);
                    }
                }
                showWallpaperDialog = !isWallpaperFileSet;
            }
            SetWallpaperDialogFragment instance = new SetWallpaperDialogFragment();
            instance.titleRes = R.string.set_wallpaper_dialog_message;
            instance.setter = u1;
            // live wallpaper or no system wallpaper file
            if(showWallpaperDialog) {
                instance.homeVisible = false;
                instance.updateButtonVisibility();
            }
            instance.show(manager, "set_wallpaper_dialog");
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if(this.scrollContainer!=null) {
            outState.putInt("SCROLL_POSITION_Y", this.scrollContainer.getScrollY());
        }

        SaveStateConsumer cacheToBundle = new SaveStateConsumer(1, outState);
        mSections.forEach(cacheToBundle);
        super.onSaveInstanceState(outState);
    }

}
