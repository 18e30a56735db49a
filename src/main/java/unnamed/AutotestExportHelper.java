/*
 * Collects unrelated callback and helper code in one class. Each instance carries an int type, and
 * getSpacing, onError, toString and arrange switch on that type to pick their behaviour. The other
 * interface methods ignore the type. The static helpers strip an HTTP response body, build default
 * settings with a one-hour expiry, test for hop-by-hop header names, and pack an autotest session
 * directory into a timestamped ZIP file through addZipEntry. Shared instances for several type
 * codes, along with alignment bias constants, are held in static fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLSocket;

import org.json.JSONObject;

public final class AutotestExportHelper implements ContextKey, ComponentCreator, SocketAdapterFactory, StepOffsetMapper, SettingsTransform, MutationPolicy, HorizontalArrangement, InsetsListener, ErrorCallback, PointParser, SuspendHandler, ValueProvider, TransitionCallback, IconRequest {
    /**
     * Each BiasPoint takes a horizontal bias and then a vertical one. -1 means start or top, 0
     * means centre, and 1 means end or bottom. For example, TOP_END is (1, -1).
     */
    public static final BiasPoint TOP_START = new BiasPoint(-1.0F, -1.0F);
    public static final BiasPoint TOP_CENTER = new BiasPoint(0.0F, -1.0F);
    public static final BiasPoint TOP_END = new BiasPoint(1.0F, -1.0F);
    public static final BiasPoint CENTER_START = new BiasPoint(-1.0F, 0.0F);
    public static final BiasPoint CENTER = new BiasPoint(0.0F, 0.0F);
    public static final BiasPoint CENTER_END = new BiasPoint(1.0F, 0.0F);
    public static final BiasPoint BOTTOM_START = new BiasPoint(-1.0F, 1.0F);
    public static final BiasPoint BOTTOM_CENTER = new BiasPoint(0.0F, 1.0F);
    public static final BiasPoint BOTTOM_END = new BiasPoint(1.0F, 1.0F);
    public static final VerticalBias TOP = new VerticalBias(-1.0F);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias START = new HorizontalBias(-1.0F);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    public static final HorizontalBias END = new HorizontalBias(1.0F);
    /**
     * These are shared instances for fixed type codes. REFERENTIAL_EQUALITY is type 9, so toString
     * gives "ReferentialEqualityPolicy". Its equivalent compares by identity whatever the type.
     */
    public static final AutotestExportHelper TYPE_2 = new AutotestExportHelper(2);
    public static final AutotestExportHelper TYPE_3 = new AutotestExportHelper(3);
    public static final AutotestExportHelper TYPE_4 = new AutotestExportHelper(4);
    public static final AutotestExportHelper TYPE_5 = new AutotestExportHelper(5);
    public static final AutotestExportHelper TYPE_6 = new AutotestExportHelper(6);
    public static final AutotestExportHelper TYPE_7 = new AutotestExportHelper(7);
    public static final AutotestExportHelper TYPE_8 = new AutotestExportHelper(8);
    public static final AutotestExportHelper REFERENTIAL_EQUALITY = new AutotestExportHelper(9);
    public static final IndexedPolicy POLICY_0 = new IndexedPolicy(0);
    public static final IndexedStrategy STRATEGY_0 = new IndexedStrategy(0);
    public static final IndexedPolicy POLICY_1 = new IndexedPolicy(1);
    public static final IndexedStrategy STRATEGY_1 = new IndexedStrategy(1);
    public static final AutotestExportHelper TYPE_11 = new AutotestExportHelper(11);

    /**
     * Selects the branch taken in getSpacing, onError, toString and arrange. The CornerShape
     * constructor sets it to 26.
     */
    public final int type;

    @Override
    public long computeOffset(final long offset, final int index, final MeasureStepList measureStepList) {
        final ValueMapper mapper = (ValueMapper) measureStepList.mapper;
        return new PackedOffset(ValueMapper.map(mapper, mapper.start, offset, mapper.end)).value;
    }

    @Override
    public LayoutInfo getLayoutInfo() {
        return EmptyModifier.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Identity only. Two distinct objects that are equal by equals() are not equivalent here.
     */
    @Override
    public final boolean equivalent(final Object first, final Object second) {
        return first == second;
    }

    @Override
    public final float getSpacing() {
        // Spacing is 0 for every type, including type 15.
        switch (this.type) {
            default: {
                return 0.0f;
            }
            case 15: {
                return 0.0f;
            }
        }
    }

    private void reset() {
        switch (this.type) {
            default: {}
        }
    }

    private void finish() {
        switch (this.type) {
            default: {}
        }
    }

    private void ignoreError(final Throwable t) {}

    @Override
    public final void onError(final Throwable t) {
        // Type 22 ignores the error. Every other type logs it under the "IconPackConfig" tag with
        // the throwable attached.
        switch (this.type) {
            case 22:
                break;
            default: {
                Log.e("IconPackConfig", "migrateOldDataToBean: \u8fc1\u79fb\u5931\u8d25", t);
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            default: {}
        }
    }

    @Override
    public final String toString() {
        // Only types 16, 20, 15 and 9 have fixed names. Any other type falls back to Object's
        // class-and-hash string.
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 16: {
                return "Arrangement#Start";
            }
            case 20: {
                return "Empty";
            }
            case 15: {
                return "AbsoluteArrangement#Left";
            }
            case 9: {
                return "ReferentialEqualityPolicy";
            }
        }
    }

    public AutotestExportHelper(final int type) {
        this.type = type;
    }

    /**
     * The CornerShape argument is not stored. This constructor only fixes the type at 26.
     */
    public AutotestExportHelper(final CornerShape cornerShape) {
        this.type = 26;
    }

    /**
     * Only a non-null response with a body is rebuilt, through its builder, with the body set to
     * null. A null response, or one without a body, is returned as the same object.
     */
    public static final HttpResponse withoutCachedBody(final HttpResponse response) {
        if ((response != null ? response.body : null) != null) {
            final HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            return builder.build();
        }
        return response;
    }

    public static SettingsData createDefaultSettings(final LegacySpanCheck legacySpanCheck) {
        // The first value is an expiry one hour ahead: now plus 3,600,000 ms. The other settings
        // are fixed literals passed as they stand.
        return new SettingsData((long) System.currentTimeMillis() + 3600000L, new FixedIntervalTimer(8), new FeatureToggles(true, false, false), 10.0, 1.2, 60);
    }

    public static boolean isNotHopByHopHeader(final String s) {
        // Compares names case-insensitively against the eight hop-by-hop header names. For
        // example, "keep-alive" gives false and "Content-Type" gives true. A null name matches
        // none of them, so it gives true.
        return !"Connection".equalsIgnoreCase(s) && !"Keep-Alive".equalsIgnoreCase(s) && !"Proxy-Authenticate".equalsIgnoreCase(s) && !"Proxy-Authorization".equalsIgnoreCase(s) && !"TE".equalsIgnoreCase(s) && !"Trailers".equalsIgnoreCase(s) && !"Transfer-Encoding".equalsIgnoreCase(s) && !"Upgrade".equalsIgnoreCase(s);
    }

    /**
     * Returns the ZIP file, or null when the session directory is missing or writing fails. Output
     * goes to the app's external "autotest_sessions" directory. When getExternalFilesDir returns
     * null, it goes to the internal files directory instead.
     */
    public static final File exportAutotestSession(final Context context, final File sessionDir, final boolean includeScreenshots) {
        if (!sessionDir.exists()) {
            Log.e("ZipExporter", "session dir missing: " + sessionDir.getAbsolutePath(), null);
            return null;
        }
        File outputDir = context.getExternalFilesDir("autotest_sessions");
        if (outputDir == null) {
            outputDir = context.getFilesDir();
        }
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        String appLabel;
        try {
            appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
            // Every character other than a letter, digit, underscore, hyphen or dot becomes an
            // underscore, so "My Launcher" becomes "My_Launcher". Any exception while reading the
            // label falls back to "Launcher".
            appLabel = Pattern.compile("[^a-zA-Z0-9_\\-\\.]").matcher(appLabel).replaceAll("_");
        } catch (final Exception ex) {
            appLabel = "Launcher";
        }
        // The stamp has second resolution. Two exports in the same second aim at the same name,
        // and FileOutputStream truncates an existing file.
        final String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final File zipFile = new File(outputDir, appLabel + "_autotest_" + format + ".zip");
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
            final ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
            try {
                // The three fixed files are added first, each only if it exists, at the archive
                // root in the order report, logcat, result.
                final File report = new File(sessionDir, "report.md");
                if (report.exists()) {
                    addZipEntry(zipOutputStream, report, "report.md");
                }
                final File logcat = new File(sessionDir, "logcat.txt");
                if (logcat.exists()) {
                    addZipEntry(zipOutputStream, logcat, "logcat.txt");
                }
                final File result = new File(sessionDir, "result.json");
                if (result.exists()) {
                    addZipEntry(zipOutputStream, result, "result.json");
                }
                // Further files from the session directory are chosen by SessionFileFilter(1) and
                // ordered by FileComparator(16), then stored at the root under their own names. A
                // null listing adds nothing.
                final File[] sessionFiles = sessionDir.listFiles(new SessionFileFilter(1));
                if (sessionFiles != null) {
                    for (final File sessionFile : (List<File>) kotlin.collections.ArraysKt.sortedWith(sessionFiles, new FileComparator(16))) {
                        addZipEntry(zipOutputStream, sessionFile, sessionFile.getName());
                    }
                }
                // Only regular files directly inside "screenshots" are taken, without recursing. A
                // missing folder gives an empty list.
                if (includeScreenshots) {
                    final File[] screenshotFiles = new File(sessionDir, "screenshots").listFiles();
                    Iterable screenshots;
                    if (screenshotFiles != null) {
                        final ArrayList<File> files = new ArrayList<>();
                        for (final File screenshot : screenshotFiles) {
                            if (screenshot.isFile()) {
                                files.add(screenshot);
                            }
                        }
                        screenshots = files;
                    } else {
                        screenshots = kotlin.collections.CollectionsKt.emptyList();
                    }
                    final List sorted = kotlin.collections.CollectionsKt.sortedWith(screenshots, new PathComparator(19));
                    if (sorted.isEmpty()) {
                        // keep an empty folder entry so the archive layout stays the same
                        zipOutputStream.putNextEntry(new ZipEntry("screenshots/"));
                        zipOutputStream.closeEntry();
                    } else {
                        for (final File screenshot : (List<File>) sorted) {
                            addZipEntry(zipOutputStream, screenshot, "screenshots/" + screenshot.getName());
                        }
                    }
                }
            } catch (final Throwable t) {
                // On any failure, closeFinally closes the ZIP stream, attaching a close failure as
                // suppressed, and the error is rethrown. The outer catch then logs it and returns
                // null. The partly written file is left on disk.
                kotlin.io.CloseableKt.closeFinally(zipOutputStream, t);
                throw t;
            }
            zipOutputStream.close();
            zipFile.getAbsolutePath();
            zipFile.length();
            return zipFile;
        } catch (final Exception ex2) {
            Log.e("ZipExporter", "zip failed: " + ex2.getMessage(), ex2);
            return null;
        }
    }

    /**
     * Opens an entry under the given name, copies the file's bytes into it, then closes the input
     * and the entry in that order. If the copy fails, the input stream is closed and the exception
     * propagates with the entry still open, leaving the caller to close the ZIP stream.
     */
    public static final void addZipEntry(final ZipOutputStream zipOutputStream, final File file, final String name) throws IOException {
        zipOutputStream.putNextEntry(new ZipEntry(name));
        final FileInputStream fileInputStream = new FileInputStream(file);
        try {
            ToastHelper2.copyStream(fileInputStream, zipOutputStream);
        } catch (final Throwable t) {
            kotlin.io.CloseableKt.closeFinally(fileInputStream, t);
            throw t;
        }
        fileInputStream.close();
        zipOutputStream.closeEntry();
    }

    @Override
    public final boolean matchesSocket(final SSLSocket sslSocket) {
        // Matches by the fully qualified class name's prefix only, case-sensitively. Subclasses in
        // other packages do not match.
        return kotlin.text.StringsKt.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final SocketAdapter createAdapter(final SSLSocket sslSocket) throws NoSuchMethodException {
        // Walks up the superclass chain until a class whose simple name is OpenSSLSocketImpl is
        // found. If the chain runs out past Object, getSuperclass returns null and an
        // AssertionError naming the socket's class is thrown.
        final Class<?> originalClazz = sslSocket.getClass();
        Class<?> clazz = originalClazz;
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                throw new AssertionError((Object)("No OpenSSLSocketImpl superclass of socket of type " + originalClazz));
            }
        }
        return new ClassSocketAdapter(clazz);
    }

    @Override
    public final SettingsData buildFromJson(final LegacySpanCheck legacySpanCheck, final JSONObject jsonObject) {
        return createDefaultSettings(legacySpanCheck);
    }

    @Override
    public final void arrange(final ScreenDensity density, final int totalSize, final int[] sizes, final LayoutDirection2 layoutDirection, final int[] outPositions) {
        // Type 15 packs items from position 0 whatever the layout direction. Other types do the
        // same for Ltr, for example sizes [20, 30] give positions [0, 20]. outPositions must be at
        // least as long as sizes.
        switch (this.type) {
            case 15: {
                int current = 0;
                for (int index = 0; index < sizes.length; ++index) {
                    outPositions[index] = current;
                    current += sizes[index];
                }
                return;
            }
            default: {
                if (layoutDirection == LayoutDirection2.Ltr) {
                    int current = 0;
                    for (int index = 0; index < sizes.length; ++index) {
                        outPositions[index] = current;
                        current += sizes[index];
                    }
                } else {
                    // right-to-left: pack the items against the end of the available space
                    int used = 0;
                    for (int index = 0; index < sizes.length; ++index) {
                        used += sizes[index];
                    }
                    int current = totalSize - used;
                    for (int index = sizes.length - 1; -1 < index; --index) {
                        outPositions[index] = current;
                        current += sizes[index];
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object parse(final JsonTokenReader jsonReader, final float scale) {
        // Token kinds 1 and 3 are handed to JsonUtils.parsePoint. Kind 7 reads two consecutive
        // numbers as x and y, each multiplied by scale, then skips any remaining values at that
        // level. Any other kind is reported and null is returned.
        final int token = jsonReader.peek();
        if (token != 1) {
            if (token != 3) {
                if (token == 7) {
                    final PointF pointF = new PointF((float)jsonReader.nextDouble() * scale, (float)jsonReader.nextDouble() * scale);
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                    return pointF;
                }
                ErrorLogger.reportError("Cannot convert json to point. Next token is " + DrawImage.tokenName(token));
                return null;
            }
        }
        return JsonUtils.parsePoint(jsonReader, scale);
    }

    @Override
    public Object get() {
        // The RemoteConfigManager singleton is passed through a non-null check before being
        // returned.
        final RemoteConfigManager instance = RemoteConfigManager.getInstance();
        ViewHelpers.requireNonNullProvides(instance);
        return instance;
    }

    @Override
    public final WindowInsetsBox onApplyWindowInsets(final View view, final WindowInsetsBox windowInsetsBox) {
        // Left and right padding are kept, top padding is forced to 0, and the bottom padding
        // takes the insets' bottom. The same insets object is returned unchanged.
        final int paddingLeft = view.getPaddingLeft();
        view.setPadding(paddingLeft, 0, view.getPaddingRight(), windowInsetsBox.getBottom());
        return windowInsetsBox;
    }

    @Override
    public final Object process(final long time, final TimedSuspendBlock block, final SuspendContinuation continuation) {
        // Runs a new block with the old block's receiver, the given continuation and the given
        // time. If the block suspends, the suspension marker is passed up. Otherwise the Unit
        // instance is returned and the block's own result is discarded.
        final TimedSuspendBlock next = new TimedSuspendBlock(block.receiver, continuation);
        next.time = time;
        UnitValue result = UnitValue.INSTANCE;
        final Object outcome = next.invokeSuspend(result);
        if (outcome == it0.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return result;
    }

    @Override
    public final Object create(final ServiceContainer serviceContainer) {
        // Looks up the Executor qualified by BackgroundQualifier. The getClass() call throws
        // NullPointerException if the container returned null, before the cast.
        final Object executor = serviceContainer.getQualified(new QualifiedType(BackgroundQualifier.class, Executor.class));
        executor.getClass();
        return new ExecutorComponent((Executor) executor);
    }
}
