/*
 * A single function object whose kind picks one of thirteen behaviors, each casting target and the
 * argument p1 to the types it needs. The cases cover list building, labels, color picking,
 * download dialog updates, icon config editing, Retrofit creation, and texture and video lists.
 * Most return UnitValue.INSTANCE; kinds 0 and 2 return strings, 5 a FactoryResult and 10 a
 * Retrofit. A target or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.CustomColorGroupDialogFragment;
import com.android.customization.picker.dialog.DownloadDialogFragment;
import com.google.gson.Gson;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.SubConfigs;
import com.galnerel.edit.studio.fragment.IconPackSelectFragment;
import com.galnerel.edit.studio.fragment.TextureBottomSheetFragment;
import com.lib.request.scaffold.RetrofitProvider;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.pie.launcher.R;
import launcher.pie.launcher.widget.video.VideoResourceManager;
import launcher.pie.launcher.widget.video.VideoWidgetBottomDialogFragment;
import launcher.pie.launcher.widget.video.VideoDownloadCallback;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DispatchFunction implements ActionFunction {
    /**
     * Fixed at construction; 0 to 11 select their own cases and every other value runs the video
     * download case.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This form always means kind 9, with the pending result as target.
     */
    public DispatchFunction(PendingResult pendingResult, ResultSource resultSource) {
        this.kind = 9;
        this.target = pendingResult;
    }

    @Override
    public final Object invoke(Object p1) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // Printing the collection as one of its own elements would recurse into its
                // toString, so that element gets a fixed label.
                return p1 == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(p1);
            case 1:
                ItemListHolder holder = (ItemListHolder) this.target;
                ListContentBuilder contentBuilder = (ListContentBuilder) p1;
                contentBuilder.getClass();
                List list = holder.items;
                // The item count is the list size at this call, and the key, type and content
                // lambdas all get the same list.
                ItemKeyFactory keyFactory = new ItemKeyFactory(0);
                int size = list.size();
                contentBuilder.addItems(size, new IndexedLambda(2, keyFactory, list), new ItemTypeLambda(list, 0), new ComposeLambdaHolder(new ItemContentLambda(list), true, -632812321));
                return unit;
            case 2:
                JSONObject jSONObject = (JSONObject) this.target;
                String str = (String) p1;
                // optBoolean gives false for a missing or non-boolean key, so such keys get the
                // second label; the result reads key, "=", then the label.
                return StringUtils.concat(str, "=", jSONObject.optBoolean(str) ? "有缓存" : "无");
            case 3:
                CustomColorGroupDialogFragment this$0 = (CustomColorGroupDialogFragment) this.target;
                int iValue = (Integer) p1;
                ColorCustomOption colorCustomOption = this$0.customOption;
                if (colorCustomOption != null) {
                    // Indices 0 to 2 pick that foreground entry and any higher index picks the
                    // first background entry, so 1 opens the second foreground color and 3 the
                    // background.
                    ColorCustomOption.ColorCustomInfo colorCustomInfo = iValue < 3 ? ((ColorCustomOption.ColorCustomInfo) colorCustomOption.getForegroundColors().get(iValue)) : ((ColorCustomOption.ColorCustomInfo) colorCustomOption.getBackgroundColors().get(0));
                    int[] colors = colorCustomInfo.getColors();
                    colors.getClass();
                    // The picker starts at the entry's first color, or -1 when it has none; with
                    // no custom option nothing opens.
                    Integer first_element = colors.length != 0 ? colors[0] : null;
                    int intValue = first_element != null ? first_element.intValue() : -1;
                    ColorPickerDialog pickerDialog = new ColorPickerDialog(this$0.requireContext(), intValue);
                    pickerDialog.listener = new ColorPickedListener(colorCustomInfo, this$0, iValue, colorCustomOption);
                    pickerDialog.show();
                }
                return unit;
            case 4:
                DownloadDialogFragment this$02 = (DownloadDialogFragment) this.target;
                DownloadState codec = (DownloadState) p1;
                codec.getClass();
                // Branches on the state's ordinal; an ordinal beyond 3 hits Unreachable.fail, and
                // the result becomes null if that returns.
                switch (codec.ordinal()) {
                    case 0:
                        DialogDownloadProgressBinding binding1 = this$02.binding;
                        binding1.getClass();
                        // Ordinal 0 takes the bar out of indeterminate mode so later progress
                        // values show.
                        binding1.progressBar.setIndeterminate(false);
                        DialogDownloadProgressBinding binding2 = this$02.binding;
                        binding2.getClass();
                        binding2.retryButton.setText(this$02.viewModel.getButtonTextRes());
                        break;
                    case 1:
                        DialogDownloadProgressBinding binding3 = this$02.binding;
                        binding3.getClass();
                        // Ordinal 1 forces the bar and its label to full regardless of the last
                        // reported progress.
                        binding3.progressBar.setProgress(100);
                        DialogDownloadProgressBinding binding4 = this$02.binding;
                        binding4.getClass();
                        binding4.progressText.setText("100%");
                        DialogDownloadProgressBinding binding5 = this$02.binding;
                        binding5.getClass();
                        binding5.retryButton.setText(this$02.viewModel.getButtonTextRes());
                        break;
                    case 2:
                        // A failed download: the cancel button closes the dialog, the retry button
                        // starts again (ClickHandler 4, ActionClickListener 7), each named so.
                        DialogDownloadProgressBinding binding6 = this$02.binding;
                        binding6.getClass();
                        binding6.cancelButton.setText(this$02.viewModel.getButtonTextRes());

                        DialogDownloadProgressBinding binding7 = this$02.binding;
                        binding7.getClass();
                        TextView textView = binding7.retryButton;
                        DownloadViewModel downloadViewModel = this$02.viewModel;
                        DownloadState downloadState = (DownloadState) downloadViewModel.downloadState.getValue();
                        // The label depends on the view model's current state, not the one passed
                        // in: a mapping of 1 gives the retry text, while any other mapping or a
                        // null state gives the cancel text.
                        textView.setText((downloadState != null ? DownloadStateMappings.$SwitchMap$unnamed$DownloadState[downloadState.ordinal()] : -1) == 1 ? R.string.download_dialog_retry : R.string.download_dialog_cancel);
                        break;
                    case 3:
                        this$02.dismiss();
                        break;
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            case 5:
                ResultFactoryHolder factoryHolder = (ResultFactoryHolder) this.target;
                ((RequestParams) p1).getClass();
                // The RequestParams only has to be non-null; the factory is always called with
                // null and its result wrapped with two null extras.
                return new FactoryResult(factoryHolder.factory.create(null), null, null);
            case 6:
                HomeActivity thiz = (HomeActivity) this.target;
                List list3 = (List) p1;
                String[] strArr = HomeActivity.PERMISSIONS;
                RecyclerView.Adapter adapter = thiz.getBinding().recyclerView.getAdapter();
                // Only an IconConfigAdapter is updated; any other adapter, or none, leaves the
                // screen unchanged.
                IconConfigAdapter iconConfigAdapter = adapter instanceof IconConfigAdapter ? (IconConfigAdapter) adapter : null;
                if (iconConfigAdapter != null) {
                    list3.getClass();
                    iconConfigAdapter.configs = list3;
                    iconConfigAdapter.notifyDataSetChanged();
                    // A vertical bias of 0.5 centers the header when there are no configs, and 0
                    // pins it to the top above the list.
                    ViewGroup.LayoutParams layoutParams = thiz.getBinding().headerView.getLayoutParams();
                    layoutParams.getClass();
                    ((ConstraintLayout.LayoutParams) layoutParams).verticalBias = list3.isEmpty() ? 0.5f : 0.0f;
                }
                return unit;
            case 7:
                IconPackSelectFragment this$03 = (IconPackSelectFragment) this.target;
                IconPackItem folder = (IconPackItem) p1;
                folder.getClass();
                IconPackListener iconPackListener = this$03.onItemSelectListener;
                if (iconPackListener == null) {
                    // The listener must be set before a pick arrives, or this throws instead of
                    // returning.
                    CommonUtils.throwUninitialized("onItemSelectListener");
                    throw null;
                }
                iconPackListener.invoke(folder);
                // The toast text uses the item's toString, and duration 0 is the short length.
                Toast.makeText(this$03.requireContext(), "Selected: " + folder, 0).show();
                this$03.dismiss();
                return unit;
            case 8:
                MainActivity this$04 = (MainActivity) this.target;
                AppInfo item = (AppInfo) p1;
                int i = MainActivity.DEFAULT_MODE;
                item.getClass();
                MutableState listFlow = this$04._icons;
                MutableState configFlow = this$04._iconConfig;
                HashMap map2 = ((IconResolver) this$04.getIconMap().getValue()).getMappings();
                ComponentName componentName = item.componentName;
                // The key is the first mapping listed for the component's flattened name; with
                // none or an empty one it becomes package, underscore, class, so package a.b and
                // class a.b.C give "a.b_a.b.C".
                List list6 = (List) map2.get(componentName.toString());
                String subKey = list6 != null ? (String) kotlin.collections.CollectionsKt.firstOrNull(list6) : null;
                if (subKey == null || subKey.length() == 0) {
                    subKey = StringUtils.concat(componentName.getPackageName(), "_", componentName.getClassName());
                }
                // The first sub config with an equal key wins, and later duplicates are never
                // reached.
                Iterator it = ((Iterable) listFlow.getValue()).iterator();
                SubConfigs subConfigs = null;
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (CommonUtils.isEqual(((SubConfigs) candidate).getKey(), subKey)) {
                        subConfigs = (SubConfigs) candidate;
                        break;
                    }
                }
                IconConfig config = (IconConfig) configFlow.getValue();
                // The pack's own config is copied at the first pick, before any flow is changed
                // (null when no config exists yet), and kept apart from the apps' configs after.
                if (this$04.config == null) {
                    this$04.config = config != null ? config.deepCopy() : null;
                }
                if (subConfigs == null) {
                    subConfigs = new SubConfigs(subKey, "sub_configs_" + subKey + ".json");
                    // A new list replaces the old one so observers of the flow see a changed
                    // value; the old list is not modified.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Collection) listFlow.getValue());
                    arrayList.add(subConfigs);
                    listFlow.updateState(null, arrayList);
                    IconConfig iconConfig = this$04.config;
                    // A new app's config starts as a copy of the pack's, which must be non-null.
                    Objects.requireNonNull(iconConfig);
                    configFlow.updateState(null, iconConfig.deepCopy());
                } else {
                    // An existing sub config is the one edited before, else its saved file. When
                    // nothing loads, it falls back to a copy of the pack's config.
                    IconConfig iconConfig2 = subConfigs.config != null ? subConfigs.config
                            : CommonUtils.loadIconConfig(this$04, this$04.configName, subConfigs.getName());
                    if (iconConfig2 == null) {
                        IconConfig iconConfig3 = this$04.config;
                        Objects.requireNonNull(iconConfig3);
                        iconConfig2 = iconConfig3.deepCopy();
                    }
                    configFlow.updateState(null, iconConfig2);
                }
                // The sub config keeps the config now shown, so picking the same app again reuses
                // its edits before any saved file.
                subConfigs.config = (IconConfig) configFlow.getValue();
                MutableState previewFlow = this$04._oldBitmap;
                // The preview flow gets the sub config and the pack flow gets the picked app.
                previewFlow.updateState(null, subConfigs);
                MutableState packFlow = this$04.iconPack;
                packFlow.updateState(null, item);
                // The edit pages edit the config now shown: the app's own one.
                for (Object page : (List) this$04.fragments.getValue()) {
                    ((com.galnerel.edit.studio.fragment.BaseFragment) page).iconConfig = (IconConfig) configFlow.getValue();
                }
                // Visibility 0 shows the options layout and 8 removes the custom icon layout.
                this$04.getBinding().optionsLayout.setVisibility(0);
                this$04.getBinding().customIconLayout.setVisibility(8);
                // The preview shows the picked app drawn with its config.
                this$04.refreshIfChanged();
                return unit;
            case 9:
                PendingResult pendingResult = (PendingResult) this.target;
                Throwable th = (Throwable) p1;
                // The pending result completes with null whatever Throwable arrives.
                pendingResult.complete(null);
                return unit;
            case 10:
                CallClient client = (CallClient) this.target;
                String baseUrl = (String) p1;
                ConcurrentHashMap cache = RetrofitProvider.instances;
                baseUrl.getClass();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.callFactory(client);
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, baseUrl);
                ParsedUrl parsedUrl = urlBuilder.build();
                ArrayList pathSegments = parsedUrl.pathSegments;
                Object retrofit = null;
                // A base URL is accepted only when its path ends in "/", which leaves an empty
                // last segment: "/api/" yields [api, ""], while "/api" yields [api] and goes to
                // ErrorUtils.fail.
                if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    retrofitBuilder.baseUrl(parsedUrl.url);
                    // Each call builds its own Gson and converter, so every returned Retrofit is
                    // independent.
                    Gson gson = new Gson();
                    GsonConverterFactory factory = GsonConverterFactory.create(gson);
                    retrofitBuilder.addConverterFactory(factory);
                    retrofit = retrofitBuilder.build();
                } else {
                    ErrorUtils.fail(parsedUrl, "baseUrl must end in /: ");
                }
                // Null comes back only if ErrorUtils.fail returns rather than throws.
                return retrofit;
            case 11:
                TextureBottomSheetFragment this$05 = (TextureBottomSheetFragment) this.target;
                List list10 = (List) p1;
                Objects.toString(list10);
                ListAdapter listAdapter = this$05.adapter;
                ArrayList allTextures = this$05.textures;
                list10.getClass();
                // The submitted list is a new one, the fragment's textures followed by the
                // incoming items, so neither source list changes.
                listAdapter.submitList(kotlin.collections.CollectionsKt.plus(allTextures, list10));
                return unit;
            default:
                VideoWidgetBottomDialogFragment this$06 = (VideoWidgetBottomDialogFragment) this.target;
                VideoWidgetBottomDialogFragment.VideoItem item2 = (VideoWidgetBottomDialogFragment.VideoItem) p1;
                item2.getClass();
                Context ctx = this$06.getContext();
                // A detached fragment has no context, and then the click does nothing.
                if (ctx != null) {
                    // An already downloaded name only shows a toast; otherwise a toast names the
                    // video and the zip download starts with a callback bound to this fragment,
                    // context and item.
                    if (VideoResourceManager.isVideoDownloaded(ctx, item2.getName())) {
                        Toast.makeText(ctx, "视频已下载", 0).show();
                    } else {
                        Toast.makeText(ctx, "开始下载: " + item2.getName(), 0).show();
                        VideoResourceManager.downloadVideoZip(ctx, item2.getUrl(), item2.getName(), new VideoDownloadCallback(this$06, ctx, item2));
                    }
                }
                return unit;
        }
    }
}
