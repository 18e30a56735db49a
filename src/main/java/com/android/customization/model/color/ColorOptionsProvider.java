/*
 * Builds the lists of colour options that a theme picker shows, and keeps the current list in the
 * mutable colorOptions field, which each loader replaces wholesale. populateOptions turns the home
 * and lock wallpaper palettes into SchemeColorOption entries, four per seed colour, through
 * addWallpaperOptions and addSchemeOption, and merges them with the entries already held.
 * loadPresetOptions, loadIntervalOptions and loadWallpaperOptions each build ColorCustomOption
 * lists of foreground and background colour entries. They draw on fixed tables chosen by host
 * package name, on combinations from buildContrastOptions and buildTonalOptions, and on wallpaper
 * colours whose contrast buildAdaptiveOption tunes through adjustContrast. When the
 * load_custom_color resource is true, populateOptions reads colorOptions with no null fallback, so
 * a loader has to run before it.
 */
package com.android.customization.model.color;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.android.wallpaper.util.WallpaperColorWrap;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import launcher.pie.launcher.R;

import unnamed.AdConfigHolder;
import unnamed.AppLogger;
import unnamed.BackgroundDispatcher;
import unnamed.BaseColorProvider;
import unnamed.BillingCallbacks;
import unnamed.CamColor;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils2;
import unnamed.ColorAlphaUtils;
import unnamed.ColorHex;
import unnamed.ColorListUtils;
import unnamed.ColorMath;
import unnamed.ColorScheme;
import unnamed.ContextHolder;
import unnamed.CustomColorPrefKeys;
import unnamed.DispatcherProvider;
import unnamed.IconPackUtils;
import unnamed.JobHandle;
import unnamed.LifecycleHost;
import unnamed.ListSlices;
import unnamed.ListSupport;
import unnamed.Logger3;
import unnamed.MatrixUtils;
import unnamed.ObjectHolder;
import unnamed.Pair2;
import unnamed.PaletteStyle;
import unnamed.PreferenceStore;
import unnamed.RangeUtils;
import unnamed.SchemeColorOption;
import unnamed.ScreenMetrics;
import unnamed.StringSupport;
import unnamed.WallpaperAccess;
import unnamed.WallpaperPalette;

public final class ColorOptionsProvider extends BaseColorProvider {
    public WallpaperColorWrap lockColors;
    public WallpaperColorWrap homeColors;
    /**
     * Current option list. populateOptions reads and replaces it, and each load method replaces it
     * outright. The load methods fill it only with ColorCustomOption entries, while
     * populateOptions can also put SchemeColorOption entries into it.
     */
    public ArrayList colorOptions;
    public final ContextHolder scope;
    /**
     * Counts all PaletteStyle constants, not just the four listed in styles.
     */
    public static final int STYLE_COUNT = PaletteStyle.values().length;
    /**
     * addSchemeOption walks this array in order, so each seed yields one SchemeColorOption per
     * entry, four in all. populateOptions divides option counts by this array's length to recover
     * how many seeds were used, so changing the length changes both.
     */
    public final PaletteStyle[] styles = {PaletteStyle.TONAL_SPOT, PaletteStyle.SPRITZ, PaletteStyle.VIBRANT, PaletteStyle.EXPRESSIVE};

    /**
     * Hands both arguments to BaseColorProvider and then picks a scope. A LifecycleHost context
     * lends its own lifecycle scope, and any other context gets a new scope built from the default
     * dispatcher combined with a fresh job.
     */
    public ColorOptionsProvider(Context context, String stubPackageName) {
        super(context, stubPackageName);
        // getClass throws NullPointerException for a null stubPackageName, but only after the
        // superclass constructor has already received it.
        stubPackageName.getClass();
        ContextHolder holder;
        if (context instanceof LifecycleHost) {
            holder = MatrixUtils.lifecycleScopeOf((LifecycleHost) context);
        } else {
            // Without a lifecycle owner, the scope pairs DispatcherProvider.DEFAULT with a newly
            // made job, so its lifetime comes from that job rather than from the context.
            BackgroundDispatcher dispatcher = DispatcherProvider.DEFAULT;
            JobHandle job = ScreenMetrics.newJob();
            // Null check on the dispatcher before it is combined with the job. A null
            // DispatcherProvider.DEFAULT throws NullPointerException here.
            dispatcher.getClass();
            holder = CollectionUtils2.scopeOf(AdConfigHolder.plus(dispatcher, job));
        }
        this.scope = holder;
    }

    /**
     * Picks two preview colours for one scheme, using only colorScheme and color.
     * colorOptionsProvider is null-checked and nothing else on it is read. Every branch returns a
     * new two-element array.
     */
    public static final int[] getPreviewColors(ColorOptionsProvider colorOptionsProvider, ColorScheme colorScheme, int color) {
        colorOptionsProvider.getClass();
        PaletteStyle paletteStyle = colorScheme.style;
        // Only the seed and primaryTones are read, so the scheme's other tone lists never affect
        // the preview.
        ArrayList primaryTones = colorScheme.primaryTones;
        // The branch is chosen by ordinal, so reordering the PaletteStyle constants changes which
        // style gets which preview. Ordinal 1 shows the seed twice. Ordinal 5 shows the caller's
        // color and then primary tone 2. Every other ordinal shows primary tone 2 twice, so
        // primaryTones needs at least three entries.
        int ordinal = paletteStyle.ordinal();
        if (ordinal != 1) {
            if (ordinal != 5) {
                // Example: for primary tones [t0, t1, t2, ...], any ordinal other than 1 or 5
                // previews {t2, t2}.
                return new int[]{((Number) primaryTones.get(2)).intValue(), ((Number) primaryTones.get(2)).intValue()};
            }
            // The caller's color reaches the result only in this branch. For every other style the
            // argument has no effect.
            return new int[]{color, ((Number) primaryTones.get(2)).intValue()};
        }
        return new int[]{colorScheme.getSeedColor(), colorScheme.getSeedColor()};
    }

    /**
     * Rebuilds colorOptions from the wallpaper palettes. homeColors is required and lockColors is
     * optional, and the two wallpapers together contribute at most four seeds. Which old entries
     * survive depends on the load_custom_color resource. When it is false, the new scheme options
     * lead and old non-scheme entries follow. When it is true, the old list is the base and a few
     * wallpaper-derived entries are added to it.
     */
    public static final void populateOptions(ColorOptionsProvider colorOptionsProvider, WallpaperColorWrap homeColors, WallpaperColorWrap lockColors) {
        Collection emptyList;
        Context context = (Context) colorOptionsProvider.mContext;
        // Returns without touching colorOptions, and with no error, for one specific host package
        // and whenever there is no home palette.
        if (context.getPackageName().equals("com.welrovan.os14.launcher") || homeColors == null) {
            return;
        }
        // Collects this call's scheme options before the merge. The first addWallpaperOptions call
        // always finds it empty.
        ArrayList wallpaperOptions = new ArrayList();
        // Seed budget for the first, or only, wallpaper: all four when only home colours exist,
        // and two when the lock wallpaper also contributes.
        int seedBudget = lockColors == null ? 4 : 2;
        if (lockColors != null) {
            WallpaperAccess wallpaperAccess = ScreenMetrics.wallpaperService().forContext(context);
            // the more recently set wallpaper contributes its options first
            boolean lockNewer = wallpaperAccess.getWallpaperId(2) > wallpaperAccess.getWallpaperId(1);
            // When load_custom_color is false, the first seed of the first wallpaper is marked
            // default, which makes addSchemeOption write empty overlay values for that seed's
            // options.
            boolean markDefault = !context.getResources().getBoolean(R.bool.load_custom_color);
            // The first call appends into a still-empty wallpaperOptions, so afterwards its size
            // counts only this wallpaper's options, which the next budget relies on.
            colorOptionsProvider.addWallpaperOptions(lockNewer ? lockColors : homeColors, seedBudget, lockNewer ? "lock_wallpaper" : "home_wallpaper", markDefault, wallpaperOptions);
            // The remaining seed budget is computed from how many options the first call appended,
            // divided by the length of styles. addSchemeOption appends one option per entry in styles,
            // which is four per seed. The second wallpaper never receives the default flag.
            colorOptionsProvider.addWallpaperOptions(lockNewer ? homeColors : lockColors, 4 - (wallpaperOptions.size() / colorOptionsProvider.styles.length), lockNewer ? "home_wallpaper" : "lock_wallpaper", false, wallpaperOptions);
        } else {
            // Only the home wallpaper: up to four seeds from it, with the first seed marked
            // default when load_custom_color is false.
            colorOptionsProvider.addWallpaperOptions(homeColors, seedBudget, "home_wallpaper", !context.getResources().getBoolean(R.bool.load_custom_color), wallpaperOptions);
        }
        // Without custom colours, older SchemeColorOption entries are dropped, which keeps
        // repeated calls from stacking wallpaper options. Every other kind of old entry is kept,
        // behind the fresh ones.
        if (!context.getResources().getBoolean(R.bool.load_custom_color)) {
            // A null colorOptions, as before any loader has run, counts as an empty list on this
            // path.
            Iterable iterable = colorOptionsProvider.colorOptions;
            if (iterable != null) {
                Collection kept = new ArrayList();
                for (Object obj : iterable) {
                    if (!(((ColorOption) obj) instanceof SchemeColorOption)) {
                        kept.add(obj);
                    }
                }
                emptyList = kept;
            } else {
                emptyList = CollectionsKt.emptyList();
            }
            // Resulting order: the new wallpaper scheme options first, in seed-then-style order,
            // then the surviving older entries in their original order.
            wallpaperOptions.addAll(emptyList);
            colorOptionsProvider.colorOptions = wallpaperOptions;
            return;
        }
        // With custom colours, the old list is the base. colorOptions must already be non-null
        // here, since both branches below null-check it before copying.
        ArrayList options = new ArrayList();
        // One specific host package gets up to six wallpaper options turned into ColorCustomOption
        // entries, which are inserted after the first existing entry.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            ArrayList converted = new ArrayList();
            // Caps the conversion at six. With four seeds there can be sixteen wallpaper options,
            // and only the first six in append order are used: the first seed's four styles and
            // the second seed's first two.
            int size = wallpaperOptions.size();
            if (6 <= size) {
                size = 6;
            }
            for (int index = 0; index < size; index++) {
                // Entries in wallpaperOptions come only from addSchemeOption, so each is a
                // SchemeColorOption that carries mLightColorScheme.
                ColorOption colorOption = (ColorOption) wallpaperOptions.get(index);
                ArrayList foregrounds = new ArrayList();
                ArrayList backgrounds = new ArrayList();
                // Reads entry 6 of the light scheme's primary tones, so each scheme needs at least
                // seven primary tones.
                int intValue = ((Number) colorOption.mLightColorScheme.primaryTones.get(6)).intValue();
                // Chooses white or black by comparing the ratios from ColorMath.contrastRatio
                // against that tone. White wins only with a strictly higher ratio, so a tie goes
                // to black.
                int contrastColor = ColorMath.contrastRatio(intValue, Color.WHITE) > ColorMath.contrastRatio(intValue, Color.BLACK) ? Color.WHITE : Color.BLACK;
                // The tone becomes two identical solid foregrounds, and the chosen contrast colour
                // becomes the single solid background.
                foregrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{intValue}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                foregrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{intValue}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                backgrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{contrastColor}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                // Each converted entry is a separate ColorCustomOption, and the source scheme
                // option itself does not go into the result on this path. All converted entries
                // share one name.
                converted.add(new ColorCustomOption(foregrounds, backgrounds, "Sunshine", null, null, 24, null));
            }
            // The existing list is null-checked and copied into options, and the converted entries
            // then go in at index 1, so the first existing entry stays first. An empty existing
            // list makes that insert throw IndexOutOfBoundsException.
            ArrayList existing = colorOptionsProvider.colorOptions;
            existing.getClass();
            options.addAll(existing);
            options.addAll(1, converted);
        } else {
            // Any other package keeps every existing entry and appends at most the first wallpaper
            // option, which is the first seed under styles[0]. With no wallpaper options, Math.min
            // yields 0 and nothing is appended.
            List list = colorOptionsProvider.colorOptions;
            list.getClass();
            options.addAll(list);
            options.addAll(wallpaperOptions.subList(0, Math.min(1, wallpaperOptions.size())));
        }
        // The field now points at a newly built list. The previous list object is not modified on
        // either path.
        colorOptionsProvider.colorOptions = options;
    }

    // Walks the tone of the foreground away from the background's luminance until the contrast reaches the target.
    public static int adjustContrast(float minContrast, int color, int background) {
        // Only the background's luminance chooses the walking direction. The input colour's own
        // tone is never read, because its hue and chroma are kept and the tone restarts from 50.
        double luminance = ColorMath.luminance(background);
        CamColor camColor = CamColor.fromInt(color);
        float hue = camColor.hue;
        float chroma = camColor.chroma;
        // Backgrounds with luminance above 0.5 walk the tone down by 4 per step, and all others
        // walk it up by 4.
        float toneStep = luminance > 0.5d ? -4.0f : 4.0f;
        // The first candidate is built at tone 54 or 46, not from the input's tone, so a single
        // step can move a colour a long way from where it started.
        float tone = 50.0f;
        int adjusted = color;
        int steps = 0;
        // The input is tested first, and if it already meets minContrast it is returned unchanged.
        // Otherwise at most 35 steps run, and the last candidate is returned even if the target
        // was never reached.
        while (steps < 35 && !(ColorMath.contrastRatio(adjusted, background) >= minContrast)) {
            // The clamp pins the tone at 0 or 100. Starting at 50 with steps of 4, the 13th step
            // reaches 102, which clamps to 100, and any further steps rebuild that same colour.
            tone = RangeUtils.clamp(tone + toneStep, 0.0f, 100.0f);
            // Every candidate reuses the input's hue and chroma from CamColor and changes only the
            // tone passed to ColorMath.toColor.
            adjusted = ColorMath.toColor(hue, chroma, tone);
            steps++;
        }
        // Returns the last candidate, which is the input itself when the loop never ran.
        return adjusted;
    }

    /**
     * background is the single background colour. colors needs at least three entries, and only
     * the first three are read after the reorder. Each foreground is tone-adjusted against the background
     * and then against its neighbour, so the output colours can differ from the inputs.
     */
    public static ColorCustomOption buildAdaptiveOption(int background, int[] colors) {
        // The formatting and logging calls before and after the reorder leave every value used for
        // the option untouched. The second block formats the caller's colors, not the reordered
        // copy.
        AppLogger.TREE.tag("ColorProvider");
        String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(background)}, 1));
        ArrayList arrayList = new ArrayList(colors.length);
        for (int color : colors) {
            arrayList.add(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(color)}, 1)));
        }
        arrayList.toString();
        Logger3.debug();
        // The background is wrapped as given; only the foregrounds go through contrast adjustment.
        ArrayList backgrounds = CollectionsKt.arrayListOf(new ColorCustomOption.ColorCustomInfo[]{new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{background}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null)});
        // Works on a copy, so the caller's array keeps its order.
        int[] ordered = Arrays.copyOf(colors, colors.length);
        // move plain white or near-black entries out of the leading slots
        int second = ordered[1];
        // Traces: {-1, A, B} becomes {A, -1, B}, and {A, B, -1} also becomes {A, -1, B}, so the
        // listed value moves from slot 2 into slot 1. An array whose slot 1 already holds -1 or
        // -15658732, such as {A, -1, B}, is left as it is. At most one swap happens.
        if (second != -1 && second != -15658732) {
            int first = ordered[0];
            if (first != -1 && first != -15658732) {
                int third = ordered[2];
                if (third == -1 || third == -15658732) {
                    ordered[2] = second;
                    ordered[1] = third;
                }
            } else {
                ordered[0] = second;
                ordered[1] = first;
            }
        }
        AppLogger.TREE.tag("ColorProvider");
        ArrayList arrayList2 = new ArrayList(colors.length);
        for (int color : colors) {
            arrayList2.add(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(color)}, 1)));
        }
        arrayList2.toString();
        Logger3.debug();
        // Targets against the background fall from slot to slot: 4.2, then 3.5, then 3.0. The
        // entry moved into slot 0 gets the strongest separation. Only ordered[0..2] are read, so a
        // fourth entry passed by a caller never affects the result.
        int fg1 = adjustContrast(4.2f, ordered[0], background);
        // The debug blocks between the passes read the computed colours and change none of them.
        Logger3 logger = AppLogger.TREE;
        logger.tag("ColorProvider");
        "buildAdaptiveOption: fg1 fg1=".concat(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(fg1)}, 1)));
        Logger3.debug();
        int fg2 = adjustContrast(3.5f, ordered[1], background);
        logger.tag("ColorProvider");
        "buildAdaptiveOption: fg1 fg2=".concat(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(fg2)}, 1)));
        Logger3.debug();
        int fg3 = adjustContrast(3.0f, ordered[2], background);
        logger.tag("ColorProvider");
        "buildAdaptiveOption: fg1 fg3=".concat(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(fg3)}, 1)));
        Logger3.debug();
        // A second colour that came out of its first pass as exactly -1 skips the neighbour pass.
        // Otherwise fg2 is walked against fg1 to a ratio of 2.0. adjustContrast measures only
        // against its third argument, so this pass can lower fg2's contrast with the background
        // that the earlier pass reached.
        if (fg2 != -1) {
            fg2 = adjustContrast(2.0f, fg2, fg1);
        }
        logger.tag("ColorProvider");
        "buildAdaptiveOption: fg1 fg2=".concat(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(fg2)}, 1)));
        Logger3.debug();
        // fg3 is walked against the final fg2, so this has to run after the fg2 neighbour pass.
        // Unlike fg2, fg3 has no -1 exception, and its target of 2.2 against fg2 is higher than
        // fg2's 2.0 against fg1.
        int fg3Separated = adjustContrast(2.2f, fg3, fg2);
        logger.tag("ColorProvider");
        "buildAdaptiveOption: fg1 fg3=".concat(String.format("#%08x", Arrays.copyOf(new Object[]{Integer.valueOf(fg3Separated)}, 1)));
        Logger3.debug();
        // Foregrounds are stored in slot order fg1, fg2, then fg3 (after its neighbour pass), each
        // as a solid color_normal entry.
        ArrayList foregrounds = CollectionsKt.arrayListOf(new ColorCustomOption.ColorCustomInfo[]{new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{fg1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null), new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{fg2}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null), new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{fg3Separated}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null)});
        ColorCustomOption colorCustomOption = new ColorCustomOption(foregrounds, backgrounds, "", null, null, 24, null);
        // Shares the WallpaperAdaptive tag with buildPresetOption and with the custom group in
        // loadWallpaperOptions. Adaptive entries carry an empty name, while preset entries are
        // named Preset.
        colorCustomOption.setTag("WallpaperAdaptive");
        return colorCustomOption;
    }

    /**
     * Every colour in colors becomes one foreground, in order, with no contrast adjustment. Unlike
     * buildAdaptiveOption, any length is accepted, including an empty array.
     */
    public static ColorCustomOption buildPresetOption(final int background, final int[] colors) {
        // Foregrounds keep the order of colors, so colors[0] becomes the first foreground.
        ArrayList foregrounds = new ArrayList();
        for (int color : colors) {
            foregrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{color}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
        }
        // A single solid background, the same shape that buildAdaptiveOption produces.
        ArrayList backgrounds = CollectionsKt.arrayListOf(new ColorCustomOption.ColorCustomInfo[]{new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{background}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null)});
        ColorCustomOption colorCustomOption = new ColorCustomOption(foregrounds, backgrounds, "Preset", null, null, 24, null);
        colorCustomOption.setTag("WallpaperAdaptive");
        return colorCustomOption;
    }

    /**
     * Builds one parent option for a set of backgrounds from palette combinations that
     * collectCombinations produces with arguments 3 and i. Each combination gets the constant
     * -16777216 appended, and every combination with at least three entries becomes an option with
     * one background and one foreground per entry. Options for all backgrounds are flattened: the
     * first becomes the returned parent and the rest become its children. When nothing passes the
     * size filter, get(0) throws IndexOutOfBoundsException.
     */
    public static ColorCustomOption buildTonalOptions(ArrayList backgroundColors, ArrayList palette, int i) {
        backgroundColors.toString();
        // Holds one pair of background and combinations per background, in backgrounds order. The
        // number passed to ArrayList is only an initial capacity.
        ArrayList combinationsByBackground = new ArrayList(CollectionSizes.sizeOrDefault(10, backgroundColors));
        for (Number number : (ArrayList<Number>) backgroundColors) {
            int intValue = number.intValue();
            // A fresh copy of palette for each background, so whatever collectCombinations does
            // with its pool cannot carry over to the next background or to the caller's list.
            ArrayList pool = new ArrayList(palette);
            ArrayList combinations = new ArrayList();
            // combinations is filled by this call and then iterated; each inner list is a
            // candidate foreground set.
            ColorListUtils.collectCombinations(3, i, combinations, pool, 0, new ArrayList());
            for (List list : (ArrayList<List>) combinations) {
                // Mutates each combination in place. The appended value always ends the foreground
                // list, and it raises every size by one, so a two-colour combination already
                // passes the three-entry filter below.
                list.add(Integer.valueOf(-16777216));
                // These hex strings are not stored anywhere, and the combination is left as it was
                // after the append.
                Integer.toHexString(intValue);
                ArrayList hexColors = new ArrayList(CollectionSizes.sizeOrDefault(10, list));
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    hexColors.add(Integer.toHexString(((Number) it2.next()).intValue()));
                }
                hexColors.toString();
            }
            // Pairs the background with its combinations so that the second pass can give every
            // option its own background entry.
            combinationsByBackground.add(new Pair2(Integer.valueOf(intValue), combinations));
        }
        new ArrayList();
        new ArrayList();
        ArrayList options = new ArrayList();
        for (Pair2 pair2 : (ArrayList<Pair2>) combinationsByBackground) {
            // Backgrounds keep their order and so do the combinations within each one, and that
            // order decides which option becomes the returned parent.
            for (List combination : (Iterable<List>) pair2.second) {
                // Combinations with fewer than three entries, counting the appended constant, are
                // skipped without error.
                if (combination.size() >= 3) {
                    ArrayList foregrounds = new ArrayList();
                    ArrayList backgrounds = new ArrayList();
                    // Each option gets its own single background entry holding the pair's
                    // background colour.
                    backgrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{((Number) pair2.first).intValue()}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                    Iterator it5 = combination.iterator();
                    while (it5.hasNext()) {
                        int intValue = ((Number) it5.next()).intValue();
                        foregrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{intValue}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                    }
                    // Every option here is named Sunshine; loadIntervalOptions tells the groups
                    // apart by tag and icon pack name instead.
                    options.add(new ColorCustomOption(foregrounds, backgrounds, "Sunshine", null, null, 24, null));
                }
            }
        }
        ((ColorCustomOption) options.get(0)).getColorOptionsChilds().addAll(options.subList(1, options.size()));
        // Every option after the first was just added as a child of the first, including options
        // built for other backgrounds. With only one option, that option is added as its own
        // child, so anyone walking the children sees at least one entry.
        if (((ColorCustomOption) options.get(0)).getColorOptionsChilds().isEmpty()) {
            ((ColorCustomOption) options.get(0)).getColorOptionsChilds().add((ColorOption) options.get(0));
        }
        return (ColorCustomOption) options.get(0);
    }

    /**
     * In prepend mode, the palette's first colour and the background's own colour leave the
     * candidate pool, and that first colour is then put back at the front of every combination.
     * Otherwise, candidates are only the palette colours whose contrast with the background
     * exceeds 1.2. Duplicates in the palette are kept in that mode.
     */
    public static ColorCustomOption buildContrastOptions(ArrayList backgroundColors, ArrayList palette, boolean prepend) {
        backgroundColors.toString();
        ArrayList combinationsByBackground = new ArrayList(CollectionSizes.sizeOrDefault(10, backgroundColors));
        Iterator it = backgroundColors.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // A fresh copy for each background, as in buildTonalOptions. In filter mode it is
            // replaced by the filtered list anyway.
            ArrayList pool = new ArrayList(palette);
            if (prepend) {
                // remove receives an Object here, so List.remove(Object) drops the first element
                // equal to the palette's first colour, which is index 0 itself.
                pool.remove(pool.get(0));
                // Removes only the first occurrence of the background colour and does nothing when
                // the palette lacks it. Example from loadIntervalOptions: palette {white, amber,
                // royalBlue, coral} with background amber leaves {royalBlue, coral}.
                pool.remove(Integer.valueOf(intValue));
            } else {
                ArrayList filtered = new ArrayList();
                for (Object obj : palette) {
                    // The threshold is strict, so a palette colour whose ratio against the
                    // background is exactly 1.2 is left out. The loop scans palette itself, not
                    // the copied pool.
                    if (ColorMath.contrastRatio(((Number) obj).intValue(), intValue) > 1.2d) {
                        filtered.add(obj);
                    }
                }
                pool = new ArrayList(filtered);
            }
            ArrayList combinations = new ArrayList();
            // The call gets arguments 1 and 2 in prepend mode, or 1 and 3 otherwise. In prepend
            // mode each combination gains one more entry afterwards, because the palette's first
            // colour is put back at its front.
            ColorListUtils.collectCombinations(1, prepend ? 2 : 3, combinations, pool, 0, new ArrayList());
            if (prepend) {
                for (List list : (ArrayList<List>) combinations) {
                    // The same first-colour object goes to index 0 of every combination. getClass
                    // throws NullPointerException when the palette's first entry is null.
                    Object first = palette.get(0);
                    first.getClass();
                    list.add(0, first);
                }
            }
            // These hex strings are not stored; the combinations leave this loop unchanged.
            Iterator it2 = combinations.iterator();
            while (it2.hasNext()) {
                Iterable iterable = (List) it2.next();
                Integer.toHexString(intValue);
                ArrayList hexColors = new ArrayList(CollectionSizes.sizeOrDefault(10, iterable));
                for (Number number : (Iterable<Number>) iterable) {
                    hexColors.add(Integer.toHexString(number.intValue()));
                }
                hexColors.toString();
            }
            // Pairs the background with its combinations for the second pass, as in
            // buildTonalOptions.
            combinationsByBackground.add(new Pair2(Integer.valueOf(intValue), combinations));
        }
        new ArrayList();
        new ArrayList();
        ArrayList options = new ArrayList();
        for (Pair2 pair2 : (ArrayList<Pair2>) combinationsByBackground) {
            for (List combination : (Iterable<List>) pair2.second) {
                // The same three-entry filter as in buildTonalOptions. Nothing is appended here,
                // so a combination needs three real colours, the prepended first colour included.
                if (combination.size() >= 3) {
                    ArrayList foregrounds = new ArrayList();
                    ArrayList backgrounds = new ArrayList();
                    backgrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{((Number) pair2.first).intValue()}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                    Iterator it6 = combination.iterator();
                    while (it6.hasNext()) {
                        int intValue = ((Number) it6.next()).intValue();
                        foregrounds.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{intValue}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                    }
                    // Named Sunshine like the tonal options; grouping comes from the tags and icon
                    // pack names that callers set.
                    options.add(new ColorCustomOption(foregrounds, backgrounds, "Sunshine", null, null, 24, null));
                }
            }
        }
        ((ColorCustomOption) options.get(0)).getColorOptionsChilds().addAll(options.subList(1, options.size()));
        // Same flattening as buildTonalOptions: later options become children of the first, and a
        // lone option becomes its own child. When no combination reaches three entries, options is
        // empty and get(0) throws IndexOutOfBoundsException.
        if (((ColorCustomOption) options.get(0)).getColorOptionsChilds().isEmpty()) {
            ((ColorCustomOption) options.get(0)).getColorOptionsChilds().add((ColorOption) options.get(0));
        }
        return (ColorCustomOption) options.get(0);
    }

    /**
     * Appends one SchemeColorOption per entry of styles for seed, in the order of that array.
     * position is the seed's 0-based position and is stored plus one. When isDefault is true, both
     * overlay entries are empty strings instead of the seed's hex value.
     */
    public final void addSchemeOption(int seed, int position, boolean isDefault, String source, ArrayList options) {
        // One light and one dark ColorScheme per style. The order of the styles array sets the
        // order of the appended options.
        for (PaletteStyle paletteStyle : this.styles) {
            int intValue;
            PaletteStyle paletteStyle2 = PaletteStyle.SPRITZ;
            HashMap overlays = new HashMap();
            // Both schemes come from the same seed and style and differ only in the dark flag.
            ColorScheme lightScheme = new ColorScheme(seed, false, paletteStyle);
            ColorScheme darkScheme = new ColorScheme(seed, true, paletteStyle);
            // When ColorListUtils.supportsLStar is true, the accent comes from light secondary
            // tone 6 with its L* set to 85 through ColorStateList.withLStar. Otherwise
            // ColorListUtils.toneAdjusted shapes the state list. Either way, the list's default
            // colour is taken.
            if (ColorListUtils.supportsLStar()) {
                ColorStateList colorStateList = ColorStateList.valueOf(((Number) lightScheme.secondaryTones.get(6)).intValue()).withLStar(85.0f);
                intValue = ColorListUtils.defaultColorOf(colorStateList);
            } else {
                ColorStateList colorStateList = ColorStateList.valueOf(((Number) lightScheme.secondaryTones.get(6)).intValue());
                intValue = ColorListUtils.defaultColorOf(ColorListUtils.toneAdjusted(colorStateList));
            }
            // Preview layout: primary tone 5 twice, the secondary-derived accent, then primary
            // tone 6. The three primary entries go through ColorAlphaUtils.setAlphaComponent with
            // 255, while the accent is used as produced. Needs at least seven primary and seven
            // secondary tones.
            int[] previewColors = new int[]{ColorAlphaUtils.setAlphaComponent(((Number) lightScheme.primaryTones.get(5)).intValue(), 255), ColorAlphaUtils.setAlphaComponent(((Number) lightScheme.primaryTones.get(5)).intValue(), 255), intValue, ColorAlphaUtils.setAlphaComponent(((Number) lightScheme.primaryTones.get(6)).intValue(), 255)};
            if (ColorListUtils.supportsLStar()) {
                ColorStateList colorStateList = ColorStateList.valueOf(((Number) darkScheme.secondaryTones.get(6)).intValue()).withLStar(85.0f);
                ColorListUtils.defaultColorOf(colorStateList);
            } else {
                ColorStateList colorStateList = ColorStateList.valueOf(((Number) darkScheme.secondaryTones.get(6)).intValue());
                ColorListUtils.defaultColorOf(ColorListUtils.toneAdjusted(colorStateList));
            }
            ColorAlphaUtils.setAlphaComponent(((Number) darkScheme.primaryTones.get(2)).intValue(), 255);
            ColorAlphaUtils.setAlphaComponent(((Number) darkScheme.primaryTones.get(2)).intValue(), 255);
            ColorAlphaUtils.setAlphaComponent(((Number) darkScheme.primaryTones.get(6)).intValue(), 255);
            // Both overlay keys carry the same value: the seed formatted by ColorHex, or an empty
            // string when the option is the default.
            overlays.put("android.theme.customization.system_palette", isDefault ? "" : ColorHex.format(seed));
            overlays.put("android.theme.customization.accent_color", isDefault ? "" : ColorHex.format(seed));
            ObjectHolder objectHolder = new ObjectHolder(8, false);
            objectHolder.data = previewColors;
            // The stored position is position + 1, so the first seed of a wallpaper is stored as
            // 1.
            ColorOption schemeColorOption = new SchemeColorOption(overlays, isDefault, source, paletteStyle, position + 1, objectHolder);
            // Both schemes are attached after construction; populateOptions later reads
            // mLightColorScheme.primaryTones from options built here.
            schemeColorOption.mLightColorScheme = lightScheme;
            schemeColorOption.mDarkColorScheme = darkScheme;
            options.add(schemeColorOption);
        }
    }

    /**
     * Appends scheme options for up to maxSeeds seed colours from one wallpaper, four per seed, to
     * the caller's options list. Only the first seed takes markDefault. Seeds are passed positions
     * 0, 1, 2 and so on, which addSchemeOption stores as 1, 2, 3.
     */
    public final void addWallpaperOptions(WallpaperColorWrap colors, int maxSeeds, String source, boolean markDefault, ArrayList options) {
        WallpaperColors wallpaperColors;
        List list;
        // The WallpaperColors palette is used only when supportsLStar is true, the wrap's colour
        // map is empty and the wrap holds WallpaperColors. The assignment inside the condition
        // runs only after the first two checks pass. Every other case takes the palette from the
        // wrap.
        if (ColorListUtils.supportsLStar() && DesugarCollections.unmodifiableMap(colors.colorMap).isEmpty() && (wallpaperColors = colors.wallpaperColors) != null) {
            list = WallpaperPalette.getWallpaperPalette(wallpaperColors);
        } else {
            list = WallpaperPalette.getPaletteFromWrap(colors);
        }
        // Only the first seed receives the caller's flag markDefault and position 0; every later
        // seed passes false.
        addSchemeOption(((Number) ListSlices.first(list)).intValue(), 0, markDefault, source, options);
        // At most maxSeeds seeds are used in total: the first seed, plus up to maxSeeds − 1 from
        // the rest. Example: with maxSeeds = 4 and a six-colour palette, seeds 0 to 3 yield sixteen
        // options. With maxSeeds = 1, only the first seed is used.
        Iterator it = ListSlices.take(maxSeeds - 1, ListSlices.drop(1, list)).iterator();
        // position is incremented before each call, so the seeds after the first are passed 1, 2,
        // 3 and stored as 2, 3, 4.
        int position = 0;
        while (it.hasNext()) {
            position++;
            addSchemeOption(((Number) it.next()).intValue(), position, false, source, options);
        }
    }

    /**
     * Replaces colorOptions with a fixed table of ColorCustomOption entries, chosen by comparing
     * context.getPackageName() with four specific package names, plus a fallback table for any
     * other package. Entries hold one to three foreground entries and a single background entry,
     * solid or two-stop gradient. Options are built in a chain: after ListSupport.addAndNew adds
     * one option, the list it returns receives the next option's foregrounds. Nothing from the
     * previous colorOptions is kept.
     */
    public final void loadPresetOptions() {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.mContext;
        // First host package: an opening entry with two color_source foregrounds, then a
        // white-background and a black-background entry for each colour set, then two hard-coded
        // groups.
        if (Intrinsics.areEqual(context.getPackageName(), "com.super13.launcher")) {
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            // Added with a plain add, so the colour-set loop below starts with lists of its own.
            arrayList.add(new ColorCustomOption(arrayList1, arrayList2, "Sunshine", null, null, 24, null));
            // The named locals feed only the first set; the other sets repeat the same values as
            // literals.
            Integer amber = -18131;
            Integer royalBlue = -12428033;
            Integer orange = -237516;
            Integer[] firstSet = new Integer[3];
            int index = 0;
            firstSet[0] = amber;
            firstSet[1] = royalBlue;
            firstSet[2] = orange;
            // Four three-colour sets, each made of three of the same four colours in a different
            // order. Sets are numbered from 1 in this order.
            Iterable colorSets = CollectionsKt.listOf(new List[]{CollectionsKt.listOf(firstSet), CollectionsKt.listOf(new Integer[]{-12428033, -18131, -16728999}), CollectionsKt.listOf(new Integer[]{-237516, -16728999, -18131}), CollectionsKt.listOf(new Integer[]{-16728999, -237516, -12428033})});
            int color = context.getResources().getColor(R.color.colorPrimary);
            PaletteStyle paletteStyle = PaletteStyle.TONAL_SPOT;
            paletteStyle.getClass();
            PreferenceStore spec = paletteStyle.spec;
            new ArrayList();
            new ArrayList();
            CamColor camColor = CamColor.fromInt(color);
            CamColor seedCam = CamColor.fromInt(color == 0 || paletteStyle != PaletteStyle.CONTENT && camColor.chroma < 5.0F ? -14979341 : color);
            ((BillingCallbacks) spec.accent1).shades(seedCam);
            ((BillingCallbacks) spec.accent2).shades(seedCam);
            ((BillingCallbacks) spec.accent3).shades(seedCam);
            ((BillingCallbacks) spec.neutral1).shades(seedCam);
            ((BillingCallbacks) spec.neutral2).shades(seedCam);
            // index counts sets from 0 and position from 1. CollectionsKt.throwIndexOverflow is
            // called if the counter has gone negative.
            for (Object colorSet : colorSets) {
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Iterable colors = (List) colorSet;
                ArrayList whiteBgForeground = new ArrayList();
                Iterator iterator = colors.iterator();
                while (iterator.hasNext()) {
                    whiteBgForeground.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{((Number) iterator.next()).intValue()}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                }
                ArrayList whiteBackground = new ArrayList();
                whiteBackground.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
                // StringSupport.numbered builds the name from position with the ColorSet prefix
                // and the _WhiteBg suffix; the black entry below uses _BlackBg.
                String whiteName = StringSupport.numbered(position, "ColorSet", "_WhiteBg");
                // Adds the white-background entry. The returned list then collects this set's
                // gradient foregrounds for the black-background entry.
                ArrayList blackBgForeground = ListSupport.addAndNew(arrayList, new ColorCustomOption(whiteBgForeground, whiteBackground, whiteName, null, null, 24, null));
                for (Number number : (Iterable<Number>) colors) {
                    int intValue = number.intValue();
                    PaletteStyle tonalSpot = PaletteStyle.TONAL_SPOT;
                    tonalSpot.getClass();
                    PreferenceStore tonalSpec = tonalSpot.spec;
                    new ArrayList();
                    new ArrayList();
                    CamColor colorCam = CamColor.fromInt(intValue);
                    // A zero colour, or one whose chroma is below 5, is replaced by the fixed seed
                    // -14979341 before the shades are computed. The CONTENT test is always true
                    // here, since the style is TONAL_SPOT.
                    int source = intValue == 0 || tonalSpot != PaletteStyle.CONTENT && colorCam.chroma < 5.0F ? -14979341 : intValue;
                    // Each gradient runs from the raw set colour at stop 0 to a tonal-spot accent
                    // shade derived from it at stop 1.
                    int[] gradient = new int[2];
                    gradient[0] = intValue;
                    CamColor sourceCam = CamColor.fromInt(source);
                    ArrayList shades = ((BillingCallbacks) tonalSpec.accent1).shades(sourceCam);
                    ((BillingCallbacks) tonalSpec.accent2).shades(sourceCam);
                    ((BillingCallbacks) tonalSpec.accent3).shades(sourceCam);
                    ((BillingCallbacks) tonalSpec.neutral1).shades(sourceCam);
                    ((BillingCallbacks) tonalSpec.neutral2).shades(sourceCam);
                    // Reads accent1 shade index 2, so the shade list must have at least three
                    // entries. ColorMath.withAlpha is called with 255 on it.
                    gradient[1] = ColorMath.withAlpha(((Number) shades.get(2)).intValue(), 255);
                    blackBgForeground.add(new ColorCustomOption.ColorCustomInfo("line_gradient", gradient, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
                }
                ArrayList blackBackground = new ArrayList();
                // The black-background entry uses a two-stop background gradient with stops at 0
                // and 1.
                blackBackground.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-15527149, -16777216}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
                String blackName = StringSupport.numbered(position, "ColorSet", "_BlackBg");
                // Added with a plain add, so the next set fills fresh lists for its
                // white-background entry.
                arrayList.add(new ColorCustomOption(blackBgForeground, blackBackground, blackName, null, null, 24, null));
                index = position;
            }
            // First hard-coded group: each entry has two gradient foregrounds and one solid
            // foreground over a solid background.
            ArrayList arrayList8 = new ArrayList();
            ArrayList arrayList9 = new ArrayList();
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-4338945, -13443448}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-8902385, -33495}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-55623}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            // ListSupport.addAndNew adds ColorSet1 and hands back arrayList10, which the following
            // lines fill with ColorSet2's foregrounds while arrayList11 holds ColorSet2's
            // background. The same hand-off repeats down each table.
            ArrayList arrayList10 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList8, arrayList9, "ColorSet1", null, null, 24, null));
            ArrayList arrayList11 = new ArrayList();
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-14299439, -461900}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-11138131, -4909154}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-65515}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList12 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList10, arrayList11, "ColorSet2", null, null, 24, null));
            ArrayList arrayList13 = new ArrayList();
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-1874924, -278696}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-10619393, -16742165}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3408055}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList14 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList12, arrayList13, "ColorSet3", null, null, 24, null));
            ArrayList arrayList15 = new ArrayList();
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-8959690, -3630204}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-4857094, -15752271}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-27709}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList16 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList14, arrayList15, "ColorSet4", null, null, 24, null));
            ArrayList arrayList17 = new ArrayList();
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-13090735, -12417808}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-485858, -442044}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-407729}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList18 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList16, arrayList17, "ColorSet5", null, null, 24, null));
            ArrayList arrayList19 = new ArrayList();
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-16633785, -14573892}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-39208, -6598508}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16455838}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList20 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList18, arrayList19, "ColorSet6", null, null, 24, null));
            ArrayList arrayList21 = new ArrayList();
            // Second group: three solid foregrounds per entry over a solid background. Its names
            // restart at ColorSet1 and ColorSet16 is used twice, so only list position tells these
            // entries apart.
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13330213}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2411452}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2372812}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList22 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList20, arrayList21, "ColorSet1", null, null, 24, null));
            ArrayList arrayList23 = new ArrayList();
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13330213}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2411368}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6759628}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList24 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList22, arrayList23, "ColorSet2", null, null, 24, null));
            ArrayList arrayList25 = new ArrayList();
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4975419}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3820524}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15415884}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList26 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList24, arrayList25, "ColorSet3", null, null, 24, null));
            ArrayList arrayList27 = new ArrayList();
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1946805}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11804009}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11823390}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList28 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList26, arrayList27, "ColorSet4", null, null, 24, null));
            ArrayList arrayList29 = new ArrayList();
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16322822}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-391442}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1115642}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList30 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList28, arrayList29, "ColorSet5", null, null, 24, null));
            ArrayList arrayList31 = new ArrayList();
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9854740}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1280919}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1971095}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList32 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList30, arrayList31, "ColorSet6", null, null, 24, null));
            ArrayList arrayList33 = new ArrayList();
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9854740}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1283680}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6230935}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList34 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList32, arrayList33, "ColorSet7", null, null, 24, null));
            ArrayList arrayList35 = new ArrayList();
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1637128}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-465148}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16451353}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList36 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList34, arrayList35, "ColorSet8", null, null, 24, null));
            ArrayList arrayList37 = new ArrayList();
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-266638}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9241618}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1150213}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList38 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList36, arrayList37, "ColorSet9", null, null, 24, null));
            ArrayList arrayList39 = new ArrayList();
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1790639}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11415068}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10268188}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList40 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList38, arrayList39, "ColorSet10", null, null, 24, null));
            ArrayList arrayList41 = new ArrayList();
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16124797}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8189452}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-752887}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList42 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList40, arrayList41, "ColorSet11", null, null, 24, null));
            ArrayList arrayList43 = new ArrayList();
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16664467}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9633352}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4690687}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList43.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList44 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList42, arrayList43, "ColorSet12", null, null, 24, null));
            ArrayList arrayList45 = new ArrayList();
            arrayList44.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9597196}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList44.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-749715}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList44.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2952083}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList45.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList46 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList44, arrayList45, "ColorSet13", null, null, 24, null));
            ArrayList arrayList47 = new ArrayList();
            arrayList46.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5539562}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList46.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15291527}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList46.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8841557}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList47.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList48 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList46, arrayList47, "ColorSet14", null, null, 24, null));
            ArrayList arrayList49 = new ArrayList();
            arrayList48.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5767927}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList48.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16144387}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList48.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-194137}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList49.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList50 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList48, arrayList49, "ColorSet15", null, null, 24, null));
            ArrayList arrayList51 = new ArrayList();
            arrayList50.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3361457}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList50.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11557684}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList50.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9023540}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList51.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList52 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList50, arrayList51, "ColorSet16", null, null, 24, null));
            ArrayList arrayList53 = new ArrayList();
            // From here on, entries carry two solid foregrounds instead of three.
            arrayList52.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16750964}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList52.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9321233}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList53.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList54 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList52, arrayList53, "ColorSet16", null, null, 24, null));
            ArrayList arrayList55 = new ArrayList();
            arrayList54.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4055805}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList54.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-18553}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList55.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList56 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList54, arrayList55, "ColorSet17", null, null, 24, null));
            ArrayList arrayList57 = new ArrayList();
            arrayList56.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14627121}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList56.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1241872}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList57.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList58 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList56, arrayList57, "ColorSet18", null, null, 24, null));
            ArrayList arrayList59 = new ArrayList();
            arrayList58.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{268394801}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList58.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16664484}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList59.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList60 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList58, arrayList59, "ColorSet19", null, null, 24, null));
            ArrayList arrayList61 = new ArrayList();
            arrayList60.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2889986}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList60.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14326805}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList61.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14800581}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList62 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList60, arrayList61, "ColorSet20", null, null, 24, null));
            ArrayList arrayList63 = new ArrayList();
            arrayList62.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10123164}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList62.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-133379}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList63.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2236963}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList64 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList62, arrayList63, "ColorSet21", null, null, 24, null));
            ArrayList arrayList65 = new ArrayList();
            arrayList64.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3689831}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList64.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12045049}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList65.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-659481}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList66 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList64, arrayList65, "ColorSet22", null, null, 24, null));
            ArrayList arrayList67 = new ArrayList();
            arrayList66.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-537911}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList66.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10724260}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList67.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            // The last entry is added directly, because no further foreground list is needed.
            arrayList.add(new ColorCustomOption(arrayList66, arrayList67, "ColorSet23", null, null, 24, null));
        } else if (context.getPackageName().equals("com.newdroid.launcher")) {
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Two color_source foregrounds over a solid background open the list, as in the first
            // host package's branch.
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList3 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList1, arrayList2, "Sunshine", null, null, 24, null));
            ArrayList arrayList4 = new ArrayList();
            // arrayList3, returned after the opening entry is added, takes one gradient
            // foreground, and arrayList4 holds the matching gradient background for the entry
            // named Harvest.
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-6620336, -10424321}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList4.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-8676871, -3647755}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList5 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList3, arrayList4, "Harvest", null, null, 24, null));
            ArrayList arrayList6 = new ArrayList();
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-11469843, -10322954}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList6.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-18062, -47289}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList7 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList5, arrayList6, "Sunset", null, null, 24, null));
            ArrayList arrayList8 = new ArrayList();
            arrayList7.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-24839, -3124997}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-658090, -6686682}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList9 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList7, arrayList8, "LimePop", null, null, 24, null));
            ArrayList arrayList10 = new ArrayList();
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-10070039, -16713729}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-16463361, -549633}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList11 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList9, arrayList10, "AquaDream", null, null, 24, null));
            ArrayList arrayList12 = new ArrayList();
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-4589176, -6304}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-2587654, -387922}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList13 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList11, arrayList12, "BerryBlush", null, null, 24, null));
            ArrayList arrayList14 = new ArrayList();
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-6620336, -10424321}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-37520, -131807}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList15 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList13, arrayList14, "CitrusZest", null, null, 24, null));
            ArrayList arrayList16 = new ArrayList();
            // Solid entries begin here. The first several repeat one colour as both foregrounds
            // over a white background.
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1558215}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1558215}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList17 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList15, arrayList16, "Harvest", null, null, 24, null));
            ArrayList arrayList18 = new ArrayList();
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-950217}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-950217}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList19 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList17, arrayList18, "Verdant", null, null, 24, null));
            ArrayList arrayList20 = new ArrayList();
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-404167}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-404167}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList21 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList19, arrayList20, "Desert", null, null, 24, null));
            ArrayList arrayList22 = new ArrayList();
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8995524}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8995524}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList23 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList21, arrayList22, "Lavender", null, null, 24, null));
            ArrayList arrayList24 = new ArrayList();
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15998247}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15998247}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList25 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList23, arrayList24, "Turquoise", null, null, 24, null));
            ArrayList arrayList26 = new ArrayList();
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14715140}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14715140}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList27 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList25, arrayList26, "Incandescence", null, null, 24, null));
            ArrayList arrayList28 = new ArrayList();
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7066388}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7066388}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList29 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList27, arrayList28, "Mystic", null, null, 24, null));
            ArrayList arrayList30 = new ArrayList();
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList31 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList29, arrayList30, "Spark", null, null, 24, null));
            ArrayList arrayList32 = new ArrayList();
            // The remaining entries use two different foreground colours over a solid background.
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-421887}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14473942}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7368817}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList33 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList31, arrayList32, "Flare", null, null, 24, null));
            ArrayList arrayList34 = new ArrayList();
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16499126}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-170496}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-198930}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList35 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList33, arrayList34, "Tranquility", null, null, 24, null));
            ArrayList arrayList36 = new ArrayList();
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-76698}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15921}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-199951}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList37 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList35, arrayList36, "Vitality", null, null, 24, null));
            ArrayList arrayList38 = new ArrayList();
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8355712}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList39 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList37, arrayList38, "Ocean", null, null, 24, null));
            ArrayList arrayList40 = new ArrayList();
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9756674}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6018}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8990210}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList41 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList39, arrayList40, "Dusk", null, null, 24, null));
            ArrayList arrayList42 = new ArrayList();
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14977195}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15529}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8251}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList.add(new ColorCustomOption(arrayList41, arrayList42, "Dusk", null, null, 24, null));
        } else if (context.getPackageName().equals("com.welrovan.os14.launcher")) {
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2950406}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-117648}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList3 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList1, arrayList2, "", null, null, 24, null));
            ArrayList arrayList4 = new ArrayList();
            // The Custom entry mixes one color_custom and one color_normal foreground.
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_custom", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList4.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-13553359, -15395563}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList5 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList3, arrayList4, "Custom", null, null, 24, null));
            ArrayList arrayList6 = new ArrayList();
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-876611}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11913148}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList6.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList7 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList5, arrayList6, "", null, null, 24, null));
            ArrayList arrayList8 = new ArrayList();
            arrayList7.add(new ColorCustomOption.ColorCustomInfo("color_random", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList9 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList7, arrayList8, "Random", null, null, 24, null));
            ArrayList arrayList10 = new ArrayList();
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13347395}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList11 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList9, arrayList10, "", null, null, 24, null));
            ArrayList arrayList12 = new ArrayList();
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList13 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList11, arrayList12, "Native", null, null, 24, null));
            ArrayList arrayList14 = new ArrayList();
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1390980}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16697786}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList15 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList13, arrayList14, "", null, null, 24, null));
            ArrayList arrayList16 = new ArrayList();
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-238500}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3801088}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList17 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList15, arrayList16, "", null, null, 24, null));
            ArrayList arrayList18 = new ArrayList();
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15400980}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15895689}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14606047}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList19 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList17, arrayList18, "", null, null, 24, null));
            ArrayList arrayList20 = new ArrayList();
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-39487}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3538593}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList21 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList19, arrayList20, "", null, null, 24, null));
            ArrayList arrayList22 = new ArrayList();
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1291696}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14182456}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12763845}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList23 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList21, arrayList22, "", null, null, 24, null));
            ArrayList arrayList24 = new ArrayList();
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7772418}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14155552}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList25 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList23, arrayList24, "", null, null, 24, null));
            ArrayList arrayList26 = new ArrayList();
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10495234}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16605228}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList27 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList25, arrayList26, "", null, null, 24, null));
            ArrayList arrayList28 = new ArrayList();
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12405805}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14934753}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList29 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList27, arrayList28, "", null, null, 24, null));
            ArrayList arrayList30 = new ArrayList();
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10354782}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16597177}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList31 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList29, arrayList30, "", null, null, 24, null));
            ArrayList arrayList32 = new ArrayList();
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-141213}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5144064}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16777216}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList33 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList31, arrayList32, "", null, null, 24, null));
            ArrayList arrayList34 = new ArrayList();
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4063816}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-12496574}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14539995}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList35 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList33, arrayList34, "", null, null, 24, null));
            ArrayList arrayList36 = new ArrayList();
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-83605}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11058122}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15461097}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList.add(new ColorCustomOption(arrayList35, arrayList36, "", null, null, 24, null));
        } else if (context.getPackageName().equals("com.welrovan.os.launcher")) {
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16228693}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5059104}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList3 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList1, arrayList2, "", null, null, 24, null));
            ArrayList arrayList4 = new ArrayList();
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_custom", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList4.add(new ColorCustomOption.ColorCustomInfo("line_gradient", new int[]{-13553359, -15395563}, null, null, new float[]{0.0f, 1.0f}, 0, 0.0f, 0.0f, 0.0f, null, 1004, null));
            ArrayList arrayList5 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList3, arrayList4, "Custom", null, null, 24, null));
            ArrayList arrayList6 = new ArrayList();
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10155744}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-125618}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList6.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList7 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList5, arrayList6, "", null, null, 24, null));
            ArrayList arrayList8 = new ArrayList();
            arrayList7.add(new ColorCustomOption.ColorCustomInfo("color_random", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList9 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList7, arrayList8, "Random", null, null, 24, null));
            ArrayList arrayList10 = new ArrayList();
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7485521}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15061208}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList11 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList9, arrayList10, "", null, null, 24, null));
            ArrayList arrayList12 = new ArrayList();
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("color_source", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14211289}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList13 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList11, arrayList12, "Native", null, null, 24, null));
            ArrayList arrayList14 = new ArrayList();
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16513621}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7826435}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16515446}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList15 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList13, arrayList14, "", null, null, 24, null));
            ArrayList arrayList16 = new ArrayList();
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-489982}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-341097}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList17 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList15, arrayList16, "", null, null, 24, null));
            ArrayList arrayList18 = new ArrayList();
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16750686}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16737050}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-394246}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList19 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList17, arrayList18, "", null, null, 24, null));
            ArrayList arrayList20 = new ArrayList();
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3419471}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7752111}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList21 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList19, arrayList20, "", null, null, 24, null));
            ArrayList arrayList22 = new ArrayList();
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1813682}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-267776}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8207772}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList23 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList21, arrayList22, "", null, null, 24, null));
            ArrayList arrayList24 = new ArrayList();
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-39854}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16692907}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList25 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList23, arrayList24, "", null, null, 24, null));
            ArrayList arrayList26 = new ArrayList();
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1390980}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16697786}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList27 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList25, arrayList26, "", null, null, 24, null));
            ArrayList arrayList28 = new ArrayList();
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-749873}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13290031}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15735108}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList29 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList27, arrayList28, "", null, null, 24, null));
            ArrayList arrayList30 = new ArrayList();
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-21813}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11147621}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7183913}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList31 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList29, arrayList30, "", null, null, 24, null));
            ArrayList arrayList32 = new ArrayList();
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1565132}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-231907}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16769284}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList33 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList31, arrayList32, "", null, null, 24, null));
            ArrayList arrayList34 = new ArrayList();
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2267853}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3497882}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-989226}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList35 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList33, arrayList34, "", null, null, 24, null));
            ArrayList arrayList36 = new ArrayList();
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3459501}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-793645}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6895419}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList37 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList35, arrayList36, "", null, null, 24, null));
            ArrayList arrayList38 = new ArrayList();
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1756088}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13946272}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-725791}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList39 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList37, arrayList38, "", null, null, 24, null));
            ArrayList arrayList40 = new ArrayList();
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13652387}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1197868}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList41 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList39, arrayList40, "", null, null, 24, null));
            ArrayList arrayList42 = new ArrayList();
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5936141}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1329462}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-632934}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList43 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList41, arrayList42, "", null, null, 24, null));
            ArrayList arrayList44 = new ArrayList();
            arrayList43.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-479268}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList43.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4608772}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList44.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9186109}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList45 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList43, arrayList44, "", null, null, 24, null));
            ArrayList arrayList46 = new ArrayList();
            arrayList45.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2244683}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList45.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3971238}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList46.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11835557}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList47 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList45, arrayList46, "", null, null, 24, null));
            ArrayList arrayList48 = new ArrayList();
            arrayList47.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10812}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList47.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1724749}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList48.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6457971}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList49 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList47, arrayList48, "", null, null, 24, null));
            ArrayList arrayList50 = new ArrayList();
            arrayList49.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-214905}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList49.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15568256}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList50.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7781591}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList51 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList49, arrayList50, "", null, null, 24, null));
            ArrayList arrayList52 = new ArrayList();
            arrayList51.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14967630}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList51.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15836810}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList52.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5714204}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList.add(new ColorCustomOption(arrayList51, arrayList52, "", null, null, 24, null));
        } else {
            ArrayList arrayList1 = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Opening entry of the fallback table, named Sunshine: two solid foregrounds over a
            // solid background.
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16228693}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList1.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5059104}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList2.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList3 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList1, arrayList2, "Sunshine", null, null, 24, null));
            ArrayList arrayList4 = new ArrayList();
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-489982}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList3.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-341097}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList4.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList5 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList3, arrayList4, "Harvest", null, null, 24, null));
            ArrayList arrayList6 = new ArrayList();
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10155744}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList5.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-125618}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList6.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList7 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList5, arrayList6, "Verdant", null, null, 24, null));
            ArrayList arrayList8 = new ArrayList();
            arrayList7.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16750686}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList7.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16737050}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList8.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-394246}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList9 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList7, arrayList8, "Desert", null, null, 24, null));
            ArrayList arrayList10 = new ArrayList();
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7485521}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList9.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15061208}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList10.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList11 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList9, arrayList10, "Lavender", null, null, 24, null));
            ArrayList arrayList12 = new ArrayList();
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3419471}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList11.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7752111}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList12.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16119286}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList13 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList11, arrayList12, "Turquoise", null, null, 24, null));
            ArrayList arrayList14 = new ArrayList();
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16513621}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList13.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7826435}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList14.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16515446}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList15 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList13, arrayList14, "Incandescence", null, null, 24, null));
            ArrayList arrayList16 = new ArrayList();
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1813682}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList15.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-267776}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList16.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-8207772}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList17 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList15, arrayList16, "Mystic", null, null, 24, null));
            ArrayList arrayList18 = new ArrayList();
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-39854}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList17.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList18.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16692907}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList19 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList17, arrayList18, "Spark", null, null, 24, null));
            ArrayList arrayList20 = new ArrayList();
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1390980}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList19.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList20.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16697786}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList21 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList19, arrayList20, "Flare", null, null, 24, null));
            ArrayList arrayList22 = new ArrayList();
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-749873}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList21.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13290031}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList22.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15735108}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList23 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList21, arrayList22, "Tranquility", null, null, 24, null));
            ArrayList arrayList24 = new ArrayList();
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-21813}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList23.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11147621}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList24.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7183913}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList25 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList23, arrayList24, "Vitality", null, null, 24, null));
            ArrayList arrayList26 = new ArrayList();
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1565132}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList25.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-231907}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList26.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-16769284}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList27 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList25, arrayList26, "Ocean", null, null, 24, null));
            ArrayList arrayList28 = new ArrayList();
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2267853}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList27.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3497882}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList28.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-989226}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList29 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList27, arrayList28, "Dusk", null, null, 24, null));
            ArrayList arrayList30 = new ArrayList();
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3459501}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList29.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-793645}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList30.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6895419}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList31 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList29, arrayList30, "Dusk", null, null, 24, null));
            ArrayList arrayList32 = new ArrayList();
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1756088}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList31.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13946272}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList32.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-725791}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList33 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList31, arrayList32, "Sunshine", null, null, 24, null));
            ArrayList arrayList34 = new ArrayList();
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-13652387}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList33.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList34.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1197868}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList35 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList33, arrayList34, "Harvest", null, null, 24, null));
            ArrayList arrayList36 = new ArrayList();
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5936141}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList35.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1329462}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList36.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-632934}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList37 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList35, arrayList36, "Verdant", null, null, 24, null));
            ArrayList arrayList38 = new ArrayList();
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-479268}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList37.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-4608772}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList38.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-9186109}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList39 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList37, arrayList38, "Desert", null, null, 24, null));
            ArrayList arrayList40 = new ArrayList();
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-2244683}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList39.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-3971238}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList40.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-11835557}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList41 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList39, arrayList40, "Lavender", null, null, 24, null));
            ArrayList arrayList42 = new ArrayList();
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-10812}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList41.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-1724749}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList42.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-6457971}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList43 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList41, arrayList42, "Lavender", null, null, 24, null));
            ArrayList arrayList44 = new ArrayList();
            arrayList43.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-214905}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList43.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15568256}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList44.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-7781591}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            ArrayList arrayList45 = ListSupport.addAndNew(arrayList, new ColorCustomOption(arrayList43, arrayList44, "Lavender", null, null, 24, null));
            ArrayList arrayList46 = new ArrayList();
            arrayList45.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-14967630}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList45.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-15836810}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList46.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{-5714204}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null));
            arrayList.add(new ColorCustomOption(arrayList45, arrayList46, "Lavender", null, null, 24, null));
        }
        // Assigned only once the whole table is built, so this method never leaves colorOptions
        // holding a partly built list.
        colorOptions = arrayList;
    }

    /**
     * Replaces colorOptions with thirteen grouped entries, each the parent returned by
     * buildContrastOptions or buildTonalOptions, with its variations as children. Tags split them
     * into Color1 (the first eight), Color2, Color3 (three prepend-mode groups) and Color4. Six of
     * the Color1 groups give their parent and every child a per-group icon pack name. Unless
     * IconPackUtils.usesSavedIconPack is true, a theme-derived icon pack name, when there is one,
     * then overwrites the name on every parent and child.
     */
    public final void loadIntervalOptions() {
        Context context = (Context) this.mContext;
        Integer lightYellow = -8300;
        Integer pink = -715350;
        Integer purple = -9301040;
        Integer blue = -14457109;
        Integer teal = -15612001;
        Integer green = -12338940;
        Integer red = -1960940;
        Integer darkSlate = -13617325;
        Integer deepSlate = -13683118;
        Integer mint = -11750247;
        Integer crimson = -3735294;
        Integer coral = -171979;
        Integer royalBlue = -12428033;
        Integer amber = -18131;
        Integer paleSage = -2694183;
        Integer salmon = -1530234;
        // Collects the thirteen groups in display order; colorOptions is assigned only at the end.
        ArrayList arrayList = new ArrayList();
        Integer white = -1;
        Integer darkTeal = -16494764;
        Integer skyCyan = -7478035;
        Integer steelTeal = -10452348;
        Integer inkBlue = -14928840;
        Integer lavenderGray = -6247730;
        // Filter mode: for each of the six backgrounds, palette colours whose contrast with it is
        // above 1.2 form the candidate pool.
        ColorCustomOption option1 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{white, darkTeal, skyCyan, steelTeal, inkBlue, lavenderGray}), CollectionsKt.arrayListOf(new Integer[]{-10111035, skyCyan, -13286062, lavenderGray, -6753542, -6378546, -1938023}), false);
        // setTag is called on the parent only; children are not tagged here.
        option1.setTag("Color1");
        arrayList.add(option1);
        Integer ivory = -329228;
        Integer azure = -14454021;
        Integer indigo = -14876569;
        ArrayList lightBackgrounds = CollectionsKt.arrayListOf(new Integer[]{ivory, azure, indigo});
        Integer tomato = -828330;
        Integer lemon = -137371;
        Integer rosePink = -26162;
        Integer peach = -343651;
        // Azure and indigo appear both as backgrounds and as palette entries. Filter mode gives
        // them no special handling, so only the contrast threshold decides whether they are
        // candidates.
        ColorCustomOption option2 = buildContrastOptions(lightBackgrounds, CollectionsKt.arrayListOf(new Integer[]{azure, tomato, lemon, indigo, rosePink, peach}), false);
        option2.setTag("Color1");
        arrayList.add(option2);
        Integer transparentWhite = 16777215;
        // Tonal mode with one background named transparentWhite and collectCombinations argument
        // 4. Every resulting foreground list ends with the constant that buildTonalOptions
        // appends.
        ColorCustomOption option3 = buildTonalOptions(CollectionsKt.arrayListOf(new Integer[]{transparentWhite}), CollectionsKt.arrayListOf(new Integer[]{-5840748, -104596, -7755276, -1067142, rosePink, peach}), 4);
        option3.setTag("Color1");
        option3.setIconpack_name("interval_icon_pack_1");
        // Children are separate option objects, so the icon pack name has to be set on each one;
        // setting the parent alone would not reach them. When the parent is its own only child, it
        // is simply set twice.
        for (ColorOption child : option3.getColorOptionsChilds()) {
            child.getClass();
            ((ColorCustomOption) child).setIconpack_name("interval_icon_pack_1");
        }
        arrayList.add(option3);
        ColorCustomOption option4 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{white, salmon, paleSage}), CollectionsKt.arrayListOf(new Integer[]{crimson, mint, deepSlate, paleSage, darkSlate, salmon}), false);
        option4.setTag("Color1");
        option4.setIconpack_name("interval_icon_pack_2");
        for (ColorOption child : option4.getColorOptionsChilds()) {
            child.getClass();
            ((ColorCustomOption) child).setIconpack_name("interval_icon_pack_2");
        }
        arrayList.add(option4);
        ColorCustomOption option5 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{white, salmon, paleSage}), CollectionsKt.arrayListOf(new Integer[]{-9528175, -6127979, -2052192, -535177, -2838388, -8745819}), false);
        option5.setTag("Color1");
        option5.setIconpack_name("interval_icon_pack_3");
        for (ColorOption child : option5.getColorOptionsChilds()) {
            child.getClass();
            ((ColorCustomOption) child).setIconpack_name("interval_icon_pack_3");
        }
        arrayList.add(option5);
        // Reuses option4's palette in tonal mode with argument 3 instead of 4.
        ColorCustomOption option6 = buildTonalOptions(CollectionsKt.arrayListOf(new Integer[]{transparentWhite}), CollectionsKt.arrayListOf(new Integer[]{crimson, mint, deepSlate, paleSage, darkSlate, salmon}), 3);
        option6.setTag("Color1");
        option6.setIconpack_name("interval_icon_pack_4");
        for (ColorOption child : option6.getColorOptionsChilds()) {
            child.getClass();
            ((ColorCustomOption) child).setIconpack_name("interval_icon_pack_4");
        }
        arrayList.add(option6);
        // Filter mode over one dark background. Afterwards, each child's first background entry is
        // given a two-stop gradient that starts at that same background colour.
        ColorCustomOption option7 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{-14737633}), CollectionsKt.arrayListOf(new Integer[]{-542465, -73052, -264890, -16004601, -39299, -8716311, -8061316}), false);
        option7.setTag("Color1");
        option7.setIconpack_name("interval_icon_pack_5");
        for (ColorOption child : option7.getColorOptionsChilds()) {
            child.getClass();
            // Only children are changed, so the parent keeps its solid background unless it was
            // added as its own only child.
            ColorCustomOption customChild = (ColorCustomOption) child;
            customChild.setIconpack_name("interval_icon_pack_5");
            ((ColorCustomOption.ColorCustomInfo) customChild.getBackgroundColors().get(0)).setColors(new int[]{-14737633, -12763843});
            ((ColorCustomOption.ColorCustomInfo) customChild.getBackgroundColors().get(0)).setPositions(new float[]{0.0f, 1.0f});
        }
        arrayList.add(option7);
        ColorCustomOption option8 = buildTonalOptions(CollectionsKt.arrayListOf(new Integer[]{transparentWhite}), CollectionsKt.arrayListOf(new Integer[]{red, green, teal, blue, purple, amber, royalBlue, pink, coral}), 4);
        option8.setTag("Color1");
        option8.setIconpack_name("interval_icon_pack_6");
        for (ColorOption child : option8.getColorOptionsChilds()) {
            child.getClass();
            ((ColorCustomOption) child).setIconpack_name("interval_icon_pack_6");
        }
        arrayList.add(option8);
        // Same backgrounds and palette as option4, but tagged Color2 and given no group icon pack.
        ColorCustomOption option9 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{white, salmon, paleSage}), CollectionsKt.arrayListOf(new Integer[]{crimson, mint, deepSlate, paleSage, darkSlate, salmon}), false);
        option9.setTag("Color2");
        arrayList.add(option9);
        // Prepend mode: amber, the palette's first colour, leaves the pool and returns at the
        // front of every combination. None of these three backgrounds is in the palette, so the
        // background removal changes nothing and the pool is {royalBlue, coral}.
        ColorCustomOption option10 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{-3628, -2695938, -205870}), CollectionsKt.arrayListOf(new Integer[]{amber, royalBlue, coral}), true);
        option10.setTag("Color3");
        arrayList.add(option10);
        ArrayList warmSet = CollectionsKt.arrayListOf(new Integer[]{white, amber, royalBlue, coral});
        // Each background here is also a palette entry. For background royalBlue, the pool {white,
        // amber, royalBlue, coral} loses white and then royalBlue, leaving {amber, coral}, and
        // white is prepended.
        ColorCustomOption option11 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{amber, royalBlue, coral}), warmSet, true);
        option11.setTag("Color3");
        arrayList.add(option11);
        ArrayList fullSet = CollectionsKt.arrayListOf(new Integer[]{white, red, green, teal, blue, purple, amber, royalBlue, pink, coral});
        // The same scheme over nine backgrounds: each pool drops white and the current background,
        // leaving eight of the ten colours.
        ColorCustomOption option12 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{red, green, teal, blue, purple, amber, royalBlue, pink, coral}), fullSet, true);
        option12.setTag("Color3");
        arrayList.add(option12);
        // Filter mode over two backgrounds. The duplicated lightYellow entry is tested twice, once
        // per copy.
        ColorCustomOption option13 = buildContrastOptions(CollectionsKt.arrayListOf(new Integer[]{white, -15131136}), CollectionsKt.arrayListOf(new Integer[]{-1125120, lightYellow, -3692716, lightYellow, -2680287}), false);
        option13.setTag("Color4");
        arrayList.add(option13);
        // The theme override applies only when no saved icon pack is in use and the theme key maps
        // to a non-null name. It replaces the group names set above on parents and children alike.
        if (!IconPackUtils.usesSavedIconPack(context)) {
            String iconPackName = IconPackUtils.iconPackFor(IconPackUtils.getThemeKey(context));
            if (iconPackName != null) {
                // Every entry built here is a ColorCustomOption, so the cast holds.
                for (ColorOption colorOption : (ArrayList<ColorOption>) arrayList) {
                    colorOption.getClass();
                    ColorCustomOption customOption = (ColorCustomOption) colorOption;
                    customOption.setIconpack_name(iconPackName);
                    for (ColorOption child : customOption.getColorOptionsChilds()) {
                        child.getClass();
                        ((ColorCustomOption) child).setIconpack_name(iconPackName);
                    }
                }
            }
        }
        colorOptions = arrayList;
    }

    /**
     * Replaces colorOptions with fourteen entries derived from up to three wallpaper colours. When
     * the color_section_custom_color_group resource is true, a user-editable group is added at
     * index 1, making fifteen. With a saved icon pack all fourteen come from buildAdaptiveOption;
     * otherwise four adaptive entries are followed by ten fixed preset entries. A null wrap or
     * zero colours fall back to fixed or derived values, and one resolved icon pack name is
     * applied to every top-level entry.
     */
    public final void loadWallpaperOptions(WallpaperColorWrap wallpaperColorWrap) {
        Context context = (Context) this.mContext;
        // savedPackMode also decides below between the all-adaptive list and the
        // adaptive-plus-preset list.
        boolean savedPackMode = IconPackUtils.usesSavedIconPack(context);
        // Icon pack resolution: with a saved pack, the saved name if it is non-empty; without one,
        // the theme's pack when it is non-null, else the saved name, else this default. An empty
        // saved string never replaces the current value.
        String iconPackName = "interval_icon_pack_1";
        if (savedPackMode) {
            String savedName = PreferenceStore.of(context).getString2("icon_pack_prefs", "icon_pack_name", "");
            savedName.getClass();
            if (savedName.length() != 0) {
                iconPackName = savedName;
            }
        } else {
            String themePack = IconPackUtils.iconPackFor(IconPackUtils.getThemeKey(context));
            if (themePack != null) {
                iconPackName = themePack;
            } else {
                String savedName = PreferenceStore.of(context).getString2("icon_pack_prefs", "icon_pack_name", "");
                savedName.getClass();
                if (savedName.length() != 0) {
                    iconPackName = savedName;
                }
            }
        }
        // A null wrap or a zero primary colour falls back to the fixed colour -13408298.
        int color1 = wallpaperColorWrap != null ? wallpaperColorWrap.getPrimaryColor() : 0;
        if (color1 == 0) {
            color1 = -13408298;
        }
        int color2 = wallpaperColorWrap != null ? wallpaperColorWrap.getSecondaryColor() : 0;
        // A missing secondary colour becomes the primary with its HSV hue turned by 180 degrees,
        // keeping saturation and value; for example, hue 200 becomes 20.
        if (color2 == 0) {
            float[] fArr = new float[3];
            Color.colorToHSV(color1, fArr);
            fArr[0] = (fArr[0] + 180.0f) % 360.0f;
            color2 = Color.HSVToColor(fArr);
        }
        int color3 = wallpaperColorWrap != null ? wallpaperColorWrap.getTertiaryColor() : 0;
        // A missing tertiary colour copies the secondary, which may itself be the derived one.
        if (color3 == 0) {
            color3 = color2;
        }
        ThreadLocal threadLocal = ColorMath.CACHE;
        // Four tonal variants share the primary's hue and chroma at tones 85, 15, 88 and 16; only
        // the tone differs.
        CamColor camColor = CamColor.fromInt(color1);
        float f = camColor.hue;
        float f2 = camColor.chroma;
        int light85 = ColorMath.toColor(f, f2, 85.0f);
        int dark15 = ColorMath.toColor(f, f2, 15.0f);
        int light88 = ColorMath.toColor(f, f2, 88.0f);
        int dark16 = ColorMath.toColor(f, f2, 16.0f);
        // fArr2 is rotated twice in place, so the second rotation builds on the first. A primary
        // hue of 30 gives 75 for analogous and 210 for complementary, 180 degrees from the
        // primary.
        float[] fArr2 = {0.0f, 0.0f, 0.0f};
        ColorAlphaUtils.colorToHsl(color1, fArr2);
        fArr2[0] = (fArr2[0] + 45.0f) % 360.0f;
        int analogous = ColorAlphaUtils.hslToColor(fArr2);
        fArr2[0] = (fArr2[0] + 135.0f) % 360.0f;
        int complementary = ColorAlphaUtils.hslToColor(fArr2);
        ArrayList arrayList = new ArrayList();
        // Both branches add fourteen entries in a fixed order, and their first four entries are
        // identical.
        if (savedPackMode) {
            // Slot 1 holds -15658732, so the reorder leaves this array as given: dark15 gets the
            // 4.2 target, -15658732 the 3.5 target and light85 the 3.0 target.
            arrayList.add(buildAdaptiveOption(-460292, new int[]{dark15, -15658732, light85, color1}));
            // Slot 1 holds -1, one of the two values the reorder checks, so no swap happens. fg2
            // starts from -1 and goes through the background pass like any other colour.
            arrayList.add(buildAdaptiveOption(-15658732, new int[]{light85, -1, dark15}));
            arrayList.add(buildAdaptiveOption(-460292, new int[]{color1, color2, color3}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{color1, color2, color3}));
            arrayList.add(buildAdaptiveOption(-460292, new int[]{color3, color2, color1}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{color3, color2, color1}));
            // Slot 1 again holds -15658732, so color1 keeps slot 0 and the strongest contrast
            // target.
            arrayList.add(buildAdaptiveOption(light88, new int[]{color1, -15658732, light85}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{light85, -1, dark15}));
            arrayList.add(buildAdaptiveOption(-460292, new int[]{color1, -15658732, color2, color3}));
            arrayList.add(buildAdaptiveOption(-15658732, new int[]{color1, -460292, color2, color3}));
            // The listed value sits in slot 2 here. If color2 and color3 are both other values,
            // the reorder swaps it into slot 1, giving {color2, -15658732, color3}.
            arrayList.add(buildAdaptiveOption(light88, new int[]{color2, color3, -15658732}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{color2, color3, -1}));
            // The same three-colour shape as the entries above, built from color1 and its two HSL
            // rotations.
            arrayList.add(buildAdaptiveOption(-460292, new int[]{color1, complementary, analogous}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{color1, complementary, analogous}));
        } else {
            arrayList.add(buildAdaptiveOption(-460292, new int[]{dark15, -15658732, light85, color1}));
            arrayList.add(buildAdaptiveOption(-15658732, new int[]{light85, -1, dark15}));
            arrayList.add(buildAdaptiveOption(-460292, new int[]{color1, color2, color3}));
            arrayList.add(buildAdaptiveOption(dark16, new int[]{color1, color2, color3}));
            // Preset entries keep their colours exactly, with no contrast walk, unlike the
            // adaptive entries before them.
            arrayList.add(buildPresetOption(-16777216, new int[]{-10699009, -43160, -4521}));
            arrayList.add(buildPresetOption(-1, new int[]{-14372356, -206044, -9493252}));
            arrayList.add(buildPresetOption(-1, new int[]{-16725078, -1060495, -6327820}));
            arrayList.add(buildPresetOption(-1, new int[]{-93452, -8002512, -12877826}));
            arrayList.add(buildPresetOption(-10538, new int[]{-2160382, -812133, -338679}));
            arrayList.add(buildPresetOption(-4065797, new int[]{-16606722, -16772609, -229850}));
            arrayList.add(buildPresetOption(-3623, new int[]{-4063232, -2964737, -11413912}));
            arrayList.add(buildPresetOption(-1, new int[]{-12274289, -480277, -4893116}));
            arrayList.add(buildPresetOption(-1, new int[]{-11385419, -1516721, -1937553}));
            arrayList.add(buildPresetOption(-1, new int[]{-11385419, -1533617, -9444730}));
        }
        // When the color_section_custom_color_group resource is true, a four-colour custom group
        // is read from preferences and inserted at index 1, right after the first adaptive entry.
        if (context.getResources().getBoolean(R.bool.color_section_custom_color_group)) {
            // Defaults per slot: three foregrounds followed by the background, used when the saved
            // preference string is null or empty.
            final int[] iArr3 = {light85, -1, dark15, -15658732};
            final int[] iArr4 = new int[4];
            for (int i = 0; i < 4; i++) {
                String savedColor = PreferenceStore.of(context).getString2("custom_color_group_prefs", CustomColorPrefKeys.KEYS[i], "");
                // A non-empty saved string goes through Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse; no fallback applies then.
                iArr4[i] = savedColor != null && savedColor.length() != 0 ? Color.parseColor(savedColor) : iArr3[i];
            }
            // Slot 0 becomes a color_custom foreground and slots 1 and 2 solid ones, and slot 3 is
            // the single background.
            ArrayList foregrounds = CollectionsKt.arrayListOf(new ColorCustomOption.ColorCustomInfo[]{new ColorCustomOption.ColorCustomInfo("color_custom", new int[]{iArr4[0]}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null), new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{iArr4[1]}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null), new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{iArr4[2]}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null)});
            ArrayList backgrounds = CollectionsKt.arrayListOf(new ColorCustomOption.ColorCustomInfo[]{new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{iArr4[3]}, null, null, null, 0, 0.0f, 0.0f, 0.0f, null, 1020, null)});
            // Named Custom and tagged WallpaperAdaptive, matching the tag of the generated
            // entries.
            ColorCustomOption customOption = new ColorCustomOption(foregrounds, backgrounds, "Custom", null, null, 24, null);
            customOption.setTag("WallpaperAdaptive");
            arrayList.add(1, customOption);
        }
        // Every top-level entry, the custom group included, gets the same resolved icon pack name;
        // children are not visited here.
        for (ColorOption colorOption : (ArrayList<ColorOption>) arrayList) {
            colorOption.getClass();
            ((ColorCustomOption) colorOption).setIconpack_name(iconPackName);
        }
        colorOptions = arrayList;
        AppLogger.TREE.tag("ColorProvider");
        arrayList.size();
        Logger3.debug();
    }
}
