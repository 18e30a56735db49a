/*
 * Builds a LoaderHandle after assembling image-loader configuration from the context. It fills a
 * LoaderBuilder's extras, snapshots them into an OptionMap, and wraps the builder defaults and
 * lazy values into a LoaderConfig. It then fills a ComponentsBuilder with interceptors, mappers,
 * keyers, fetcher factories and decoder factories in a fixed order. Several of these are gated by
 * options read from the config defaults, which fall back to a default when a key is absent.
 * Finally each list is turned into a List for a ComponentRegistry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import j$.util.DesugarCollections;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ImageLoaderFactory {
    public static LoaderHandle newImageLoader(Context context) {
        LoaderBuilder builder = new LoaderBuilder(context, 15);
        OptionMapBuilder extrasBuilder = (OptionMapBuilder) builder.extrasBuilder;
        Holder loaderKey = LoaderKeys.key;
        Unit unit = Unit.INSTANCE;
        // The loader key is added before the snapshot below, so the extras map copied into the
        // options holds it.
        extrasBuilder.entries.put(loaderKey, unit);
        Context appContext = (Context) builder.appContext;
        RequestDefaults arguments = (RequestDefaults) builder.defaults;
        Object emptyOptions = OptionMap.empty;
        LinkedHashMap entries = extrasBuilder.entries;
        int size = entries.size();
        Map map;
        // The snapshot shape depends on size: zero entries gives EmptyItemMap, one gives a
        // singletonMap of that entry, and more gives an unmodifiable copy of a LinkedHashMap,
        // which keeps insertion order. With only the loader key present, the singleton branch is
        // taken.
        if (size != 0) {
            if (size != 1) {
                map = DesugarCollections.unmodifiableMap(new LinkedHashMap<>(entries));
            } else {
                Map.Entry entry = (Map.Entry) ListUtils.first((Iterable) entries.entrySet());
                map = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            map = EmptyItemMap.INSTANCE;
        }
        OptionMap registry = new OptionMap(map);
        // Every field of the builder defaults is carried over except the options, which become the
        // snapshot registry.
        RequestDefaults components = new RequestDefaults(
                arguments.fileAccess,
                arguments.interceptorContext,
                arguments.fetcherContext,
                arguments.decoderContext,
                arguments.memoryRule,
                arguments.diskRule,
                arguments.networkRule,
                arguments.placeholderFactory,
                arguments.errorFactory,
                arguments.fallbackFactory,
                arguments.sizeProvider,
                arguments.scaleMode,
                arguments.precisionMode,
                registry
        );
        // IndexedLambda index 6 closes over the builder; both initializers are wrapped in
        // LazyProperty and handed to the config.
        IndexedLambda loaderInit = new IndexedLambda(6, builder);
        LazyProperty lazyLoader = new LazyProperty(loaderInit);
        ColorsLazyInit lazyInit = new ColorsLazyInit(2);
        LazyProperty lazyOther = new LazyProperty(lazyInit);
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        ComponentRegistry emptyComponents = new ComponentRegistry(emptyList, emptyList, emptyList, emptyList, emptyList);
        LoaderConfig config = new LoaderConfig(appContext, components, lazyLoader, lazyOther, emptyComponents);

        LoaderHandle loader = new LoaderHandle();
        ScopeContext job = ScreenMetrics.create();
        AutotestExportHelper handler = AutotestExportHelper.defaultHandler;
        CollectionUtils2.createScope(AdConfigHolder.plusContext(job, new HandlerElement(handler)));
        new WeakReference<>(loader);
        int loaderFlag = LoaderStatics.value;
        ComponentsBuilder componentsBuilder = new ComponentsBuilder();
        // The builder's lists start from the config's component registry; they are later cast to
        // ArrayList and appended to.
        ComponentRegistry registered = config.components;
        componentsBuilder.interceptors = ListUtils.toArrayList((List) registered.interceptors);
        componentsBuilder.mappers = ListUtils.toArrayList((List) registered.mappers);
        componentsBuilder.keyers = ListUtils.toArrayList((List) registered.keyers);
        // Fetchers and decoders are read through LazyProperty.getValue; each fetcher pair is
        // wrapped in an IndexedLambda with index 4 and each decode strategy in a DecoderEntry with
        // index 0.
        Iterable lazyFetchers = (List) ((LazyProperty) registered.lazyFetchers).getValue();
        ArrayList fetcherFactories = new ArrayList<>();
        for (Pair2 pair : (Iterable<Pair2>) lazyFetchers) {
            fetcherFactories.add(new IndexedLambda(4, pair));
        }
        componentsBuilder.fetcherFactories = fetcherFactories;
        Iterable lazyDecoders = (List) ((LazyProperty) registered.lazyDecoders).getValue();
        ArrayList decoderFactories = new ArrayList<>();
        for (DecodeStrategy strategy : (Iterable<DecodeStrategy>) lazyDecoders) {
            decoderFactories.add(new DecoderEntry(strategy, 0));
        }
        componentsBuilder.decoderFactories = decoderFactories;
        ArrayList keyers = (ArrayList) componentsBuilder.keyers;
        ArrayList interceptors = (ArrayList) componentsBuilder.interceptors;
        ArrayList decoders = (ArrayList) componentsBuilder.decoderFactories;
        ArrayList fetchers = (ArrayList) componentsBuilder.fetcherFactories;
        RequestDefaults defaults = config.defaults;
        OptionMap options = defaults.options;
        Holder defaultsKey = ToastHelper2.defaultsKey;
        Object defaultsEnabled = options.entries.get(defaultsKey);
        // An absent value under defaultsKey counts as true, so the extra fetcher and decoder are
        // added unless the option is stored as false.
        if ((Boolean) (defaultsEnabled == null ? Boolean.TRUE : defaultsEnabled)) {
            fetchers.add(new ColorsLazyInit(4));
            decoders.add(new ExtraFactory(4));
        }
        // Mappings and factories are registered with the type they handle via TypeIds.of, while
        // keyers are appended directly to the keyers list as a Pair2 of keyer and type.
        componentsBuilder.addMapping(new DefaultStyle(8), TypeIds.of(Uri.class));
        componentsBuilder.addMapping(new LegacySpanCheck(16), TypeIds.of(Integer.class));
        DefaultStyle keyer = new DefaultStyle(7);
        TypeRef keyerType = TypeIds.of(MatrixUtils.class);
        keyers.add(new Pair2(keyer, keyerType));
        componentsBuilder.addFactory(new DefaultStyle(14), TypeIds.of(MatrixUtils.class));
        componentsBuilder.addFactory(new AutotestExportHelper(21), TypeIds.of(MatrixUtils.class));
        componentsBuilder.addFactory(new DeviceProfile2(6), TypeIds.of(MatrixUtils.class));
        componentsBuilder.addFactory(new AutotestExportHelper(24), TypeIds.of(Drawable.class));
        componentsBuilder.addFactory(new DefaultStyle(19), TypeIds.of(Bitmap.class));
        Holder unusedParallelismKey = DecodeKeys.parallelismKey;
        OptionMap parallelismOptions = defaults.options;
        Holder parallelismKey = DecodeKeys.parallelismKey;
        Object storedParallelism = parallelismOptions.entries.get(parallelismKey);
        // Parallelism defaults to 4 when unset, and a stored 2 gives 2; a stored value that is not
        // a Number fails the cast.
        int parallelism = ((Number) (storedParallelism == null ? Integer.valueOf(4) : storedParallelism)).intValue();
        int permitFlag = PermitStatics.value;
        new PermitPool(parallelism, 0);
        int sdkInt = Build.VERSION.SDK_INT;
        Object standardMode = DecodeMode.standard;
        // On SDK 29 or newer, with enabledKey unset or true and the mode unset, standard or
        // alternate, a DecoderEntry with index 1 is added before the one below. On SDK 28, only
        // the later entry is added.
        if (sdkInt >= 29) {
            OptionMap enabledOptions = defaults.options;
            Holder enabledKey = DecodeKeys.enabledKey;
            Object storedEnabled = enabledOptions.entries.get(enabledKey);
            if ((Boolean) (storedEnabled == null ? Boolean.TRUE : storedEnabled)) {
                OptionMap modeOptions = defaults.options;
                Holder modeKey = DecodeKeys.modeKey;
                Object storedMode = modeOptions.entries.get(modeKey);
                DecodeMode mode = (DecodeMode) (storedMode == null ? standardMode : storedMode);
                if (mode.equals(standardMode) || mode.equals(DecodeMode.alternate)) {
                    DecodeStrategy strategy = new DecodeStrategy();
                    decoders.add(new DecoderEntry(strategy, 1));
                }
            }
        }
        OptionMap fallbackOptions = defaults.options;
        Holder fallbackModeKey = DecodeKeys.modeKey;
        Object storedFallbackMode = fallbackOptions.entries.get(fallbackModeKey);
        DecodeMode fallbackMode = (DecodeMode) (storedFallbackMode != null ? storedFallbackMode : standardMode);
        DecodeStrategy fallbackStrategy = new DecodeStrategy();
        // This DecoderEntry with index 1 is added on every path, after any entry added above.
        decoders.add(new DecoderEntry(fallbackStrategy, 1));
        componentsBuilder.addMapping(new AutotestExportHelper(25), TypeIds.of(File.class));
        componentsBuilder.addFactory(new DeviceProfile2(0), TypeIds.of(MatrixUtils.class));
        componentsBuilder.addFactory(new DefaultStyle(20), TypeIds.of(ByteBuffer.class));
        componentsBuilder.addMapping(new LegacySpanCheck(23), TypeIds.of(String.class));
        componentsBuilder.addMapping(new LegacySpanCheck(3), TypeIds.of(PathRef.class));
        LegacySchemaBuilder schemaKeyer = new LegacySchemaBuilder(11);
        TypeRef schemaKeyerType = TypeIds.of(MatrixUtils.class);
        keyers.add(new Pair2(schemaKeyer, schemaKeyerType));
        LegacySpanCheck spanKeyer = new LegacySpanCheck(29);
        TypeRef spanKeyerType = TypeIds.of(MatrixUtils.class);
        keyers.add(new Pair2(spanKeyer, spanKeyerType));
        componentsBuilder.addFactory(new IndexedFactory(25), TypeIds.of(MatrixUtils.class));
        componentsBuilder.addFactory(new AutotestExportHelper(18), TypeIds.of(byte[].class));
        componentsBuilder.addFactory(new LegacySchemaBuilder(2), TypeIds.of(MatrixUtils.class));
        // The single interceptor is appended last, after any taken from the registry.
        interceptors.add(new UninitializedMarker(24));
        // Each builder list passes through ColorSpaceUtils.toList before going into a
        // ComponentRegistry in the order interceptors, mappers, keyers, fetchers, decoders.
        List interceptorList = ColorSpaceUtils.toList(interceptors);
        List mapperList = ColorSpaceUtils.toList((ArrayList) componentsBuilder.mappers);
        List keyerList = ColorSpaceUtils.toList(keyers);
        List fetcherList = ColorSpaceUtils.toList(fetchers);
        List decoderList = ColorSpaceUtils.toList(decoders);
        new ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList);

        return loader;
    }
}
