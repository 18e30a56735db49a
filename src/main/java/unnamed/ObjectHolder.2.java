package unnamed;

import android.app.WallpaperManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsController;
import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.android.customization.model.color.ColorPickerBottomSheetFragment;
import com.android.customization.model.color.OnColorChangeListener;
import com.android.customization.model.mask.IconMaskOption;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.pie.H5game.H5GameBrowser;
import launcher.pie.launcher.R;

import org.json.JSONObject;

/**
 * One holder type serves many roles: kind picks the behaviour, and each method casts target to the
 * type it expects. Calling a method that does not match the stored target throws
 * ClassCastException.
 */
public class ObjectHolder implements MenuCallback, PresenterCallback, ColorSelectionListener, DistanceFunction, CursorQuery, ClientCloseable, OptionsLoadCallback, SuccessContinuation, ScaleChangeListener, TypefaceCallback, ValueProvider, ValueChangeListener, InsetsListener, CompletionListener, LoadErrorCallback {
    /**
     * Shared instance of kind 2 whose target stays null.
     */
    public static final ObjectHolder EMPTY = new ObjectHolder(2, false);
    public static final Object LOCK = new Object();
    public final int kind;
    public Object target;
    /**
     * Volatile so getShared's unlocked first check sees only a fully built instance.
     */
    public static volatile ObjectHolder sharedInstance = null;
    public static ObjectHolder wrapperInstance = null;

    public ObjectHolder(int type) {
        this.kind = type;
        switch (type) {
            case 17:
                // Starts in InvalidIndex.INVALID, which updateState treats like an idle state that
                // any new state may replace.
                this.target = KotlinIntrinsics.stateFlowOf(InvalidIndex.INVALID);
                return;
            case 18: {
                Lazies.lazyOf(LazyMode.NONE, Initializers.INITIALIZER);
                NodeDepthComparator comparator = new NodeDepthComparator(6);
                // Depth-ordered node set used by add, remove and toString for kind 18.
                this.target = new ComparatorTreeSet(comparator);
                return;
            }
            case 27: {
                Integer wide = 120;
                Integer narrow = 20;
                // Keys run in ascending order from 0 to 360, and both ends map to the same value.
                this.target = KotlinIntrinsics.mapOf(new ValuePair[]{new ValuePair(0, wide), new ValuePair(21, wide), new ValuePair(51, narrow),
                        new ValuePair(121, 45), new ValuePair(151, narrow), new ValuePair(191, 15), new ValuePair(271, narrow),
                        new ValuePair(321, wide), new ValuePair(360, wide)});
                return;
            }
            default:
                // API 26 and newer get NodeProviderApi26; older devices fall back to
                // NodeProviderApi19.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderApi19(this);
                }
                return;
        }
    }

    public ObjectHolder(int[] box, float[] offsets, float[][] points) {
        this.kind = 7;
        // Each slice spans offsets[i] to offsets[i + 1], so box needs at least slices entries and
        // points needs at least offsets.length rows.
        int slices = offsets.length - 1;
        ArcSegment[][] work = new ArcSegment[slices][];
        int svals = 1;
        int tvals = 1;

        for (int i = 0; i < slices; i++) {
            int type = box[i];
            // svals is the mode of this slice, tvals remembers the last vertical/horizontal start
            switch (type) {
                case 0:
                    svals = 3;
                    break;
                case 1:
                    svals = tvals = 1;
                    break;
                case 2:
                    svals = tvals = 2;
                    break;
                case 3:
                    tvals = (tvals == 1) ? 2 : 1;
                    svals = tvals;
                    break;
                case 4:
                    svals = 4;
                    break;
                case 5:
                    svals = 5;
                    break;
                // An unknown type keeps the previous slice's mode. The first slice starts in mode
                // 1.
                default:
                    break;
            }
            float[] cpoints = points[i];
            // Two floats per segment, so a row of 6 values gives 3 segments.
            int nquads = cpoints.length / 2;
            if (cpoints.length % 2 != 0) {
                nquads++;
            }
            ArcSegment[] row = new ArcSegment[nquads];
            for (int j = 0; j < nquads; j++) {
                // A segment joins the j-th point of row i to the j-th point of row i + 1, so the
                // next row must be at least as long.
                row[j] = new ArcSegment(svals, offsets[i], offsets[i + 1], points[i][j * 2], points[i][(j * 2) + 1], points[i + 1][j * 2], points[i + 1][(j * 2) + 1]);
            }
            work[i] = row;
        }
        this.target = work;
    }

    public ObjectHolder(byte[] src, int len) {
        this.kind = 1;
        // The buffer uses the caller's array, with position 0 and limit len. Varints are written
        // byte by byte, so byte order only affects multi-byte puts.
        ByteBuffer wrap = ByteBuffer.wrap(src, 0, len);
        this.target = wrap;
        wrap.order(ByteOrder.LITTLE_ENDIAN);
    }

    public ObjectHolder(FileStore builder) {
        this.kind = 10;
        this.target = new File((File) builder.filesDir, "com.crashlytics.settings.json");
    }

    public ObjectHolder(EditText edit) {
        this.kind = 21;
        this.target = new TextInputHelper(edit, 12);
    }

    public ObjectHolder(Context context) {
        this.kind = 3;
        this.target = (WallpaperManager) context.getSystemService("wallpaper");
    }

    public ObjectHolder(Context context, Uri uri) {
        this.kind = 24;
        // Null when no provider matches the uri. close and query both check for that.
        ContentProviderClient acquire = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.target = acquire;
    }

    /**
     * The name is not kept; only the task is stored.
     */
    public ObjectHolder(SettingsTask settingsTask, String name) {
        this.kind = 15;
        this.target = settingsTask;
    }

    public ObjectHolder(int type, Object bld) {
        this.kind = type;
        this.target = bld;
    }

    public ObjectHolder(int i, boolean z) {
        this.kind = i;
    }

    public static ObjectHolder getWallpaperHolder(Context context) {
        ObjectHolder holder;
        // The check and the creation share one lock, so only one wallpaper holder is ever built.
        synchronized (LOCK) {
            if (wrapperInstance == null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    // Only the application context is kept, so the singleton does not hold on to
                    // the caller's context.
                    Context applicationContext = context.getApplicationContext();
                    WallpaperHolderApi24 modern = new WallpaperHolderApi24(applicationContext);
                    modern.appContext = applicationContext;
                    wrapperInstance = modern;
                } else {
                    wrapperInstance = new ObjectHolder(context.getApplicationContext());
                }
            }
            holder = wrapperInstance;
        }
        return holder;
    }

    private void onIgnoredError(Throwable th) {
    }

    /**
     * The tag is the field number shifted left by 3, leaving wire type 0 (varint).
     */
    public static int computeInt32Size(int i, int i2) {
        int s = computeRawVarint32Size(i << 3);
        if (i2 >= 0) {
            return s + computeRawVarint32Size(i2);
        }
        // A negative value is written as a sign-extended 64-bit varint, which always takes 10
        // bytes. This matches writeInt32.
        return s + 10;
    }

    public static int computeInt64Size(int i, long j) {
        int s = computeRawVarint32Size(i << 3);
        int i2 = 3;
        // Each mask tests whether any bit above the next 7-bit group is set. For example, 300
        // fails the first test and passes the second, giving 2 bytes.
        if ((-128 & j) == 0) {
            return s + 1;
        }
        if ((-16384 & j) == 0) {
            return s + 2;
        }
        if ((-2097152 & j) == 0) {
            return s + 3;
        }
        if (((-268435456) & j) == 0) {
            i2 = 4;
        } else if (((-34359738368L) & j) == 0) {
            i2 = 5;
        } else if (((-4398046511104L) & j) == 0) {
            i2 = 6;
        } else if (((-562949953421312L) & j) == 0) {
            i2 = 7;
        } else if (((-72057594037927936L) & j) == 0) {
            i2 = 8;
        } else if ((j & Long.MIN_VALUE) == 0) {
            i2 = 9;
        } else {
            i2 = 10;
        }
        return s + i2;
    }

    public static int computeMessageSize(int i, ProtoMessage message) {
        int s = computeRawVarint32Size(i << 3);
        int computeSerializedSize = message.computeSerializedSize();
        // Stores the size on the message so that a later writeMessage can reuse it without
        // computing it again.
        message.cachedSize = computeSerializedSize;
        return computeRawVarint32Size(computeSerializedSize) + computeSerializedSize + s;
    }

    /**
     * Each varint byte carries 7 bits: 127 takes 1 byte, 128 takes 2. A negative int sets the top
     * bit, so it always takes 5.
     */
    public static int computeRawVarint32Size(int i) {
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & i) == 0) {
            return 3;
        }
        if ((i & (-268435456)) == 0) {
            return 4;
        }
        return 5;
    }

    // Writes the text as UTF-8 into output starting at index and returns the end position.
    public static int encodeUtf8ToArray(CharSequence charSequence, byte[] output, int index, int maxSize) {
        // The limit is index + maxSize, exclusive. The returned value is the absolute end index in
        // output, not a count of bytes.
        char charAt;
        int length = charSequence.length();
        int i = index + maxSize;
        int i3 = 0;
        while (i3 < length) {
            int i4 = i3 + index;
            // The fast path copies plain ASCII until it meets the first wider char or the limit.
            if (i4 >= i || (charAt = charSequence.charAt(i3)) >= 128) {
                break;
            }
            output[i4] = (byte) charAt;
            i3++;
        }
        if (i3 == length) {
            return index + length;
        }
        int i5 = index + i3;
        while (i3 < length) {
            char charAt3 = charSequence.charAt(i3);
            if (charAt3 < 128 && i5 < i) {
                output[i5] = (byte) charAt3;
                i5++;
            } else if (charAt3 < 2048 && i5 <= i - 2) {
                int i6 = i5 + 1;
                // The cast keeps the low 8 bits, so 960 contributes the 0xC0 lead byte and 480 the
                // 0xE0 lead byte below.
                output[i5] = (byte) ((charAt3 >>> 6) | 960);
                i5 += 2;
                output[i6] = (byte) ((charAt3 & 0x3f) | 128);
            } else if ((charAt3 < 55296 || 57343 < charAt3) && i5 <= i - 3) {
                int i7 = i5 + 1;
                output[i5] = (byte) ((charAt3 >>> 12) | 480);
                int i8 = i7 + 1;
                output[i7] = (byte) (((charAt3 >>> 6) & 0x3f) | 128);
                int i9 = i8 + 1;
                output[i8] = (byte) ((charAt3 & 0x3f) | 128);
                i5 = i9;
            } else if (i5 <= i - 4) {
                int i10 = i3 + 1;
                if (i10 != charSequence.length()) {
                    char charAt4 = charSequence.charAt(i10);
                    if (Character.isSurrogatePair(charAt3, charAt4)) {
                        int codePoint = Character.toCodePoint(charAt3, charAt4);
                        int i11 = i5 + 1;
                        output[i5] = (byte) ((codePoint >>> 18) | 240);
                        output[i11] = (byte) (((codePoint >>> 12) & 0x3f) | 128);
                        int i12 = i11 + 1;
                        output[i11 + 1] = (byte) (((codePoint >>> 6) & 0x3f) | 128);
                        int i13 = i12 + 1;
                        output[i12] = (byte) ((codePoint & 0x3f) | 128);
                        i3 = i10 + 1;
                        i5 = i13;
                        continue;
                    }
                    i3 = i10;
                }
                Assert.failAtIndex(i3 - 1, "Unpaired surrogate at index ");
                return 0;
            } else {
                // Reached when the limit leaves too little room for the current char.
                Errors.writeFailed(charAt3, i5);
                return 0;
            }
            i3++;
        }
        return i5;
    }

    public static void encodeUtf8(String str, ByteBuffer byteBuffer) {
        if (byteBuffer.isReadOnly()) {
            throw new ReadOnlyBufferException();
        }
        if (byteBuffer.hasArray()) {
            try {
                // encodeUtf8ToArray returns an array index, so arrayOffset is subtracted to turn
                // it back into a buffer position.
                byteBuffer.position(encodeUtf8ToArray(str, byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining()) - byteBuffer.arrayOffset());
                return;
            } catch (ArrayIndexOutOfBoundsException e) {
                BufferOverflowException bufferOverflowException = new BufferOverflowException();
                bufferOverflowException.initCause(e);
                throw bufferOverflowException;
            }
        }
        // A buffer without an array is filled char by char, and put throws BufferOverflowException
        // once the buffer is full.
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt2 = str.charAt(i2);
            if (charAt2 < 128) {
                byteBuffer.put((byte) charAt2);
            } else if (charAt2 < 2048) {
                byteBuffer.put((byte) ((charAt2 >>> 6) | 960));
                byteBuffer.put((byte) ((charAt2 & 0x3f) | 128));
            } else if (charAt2 >= 55296 && 57343 >= charAt2) {
                int next = i2 + 1;
                if (next != str.length()) {
                    char charAt3 = str.charAt(next);
                    if (Character.isSurrogatePair(charAt2, charAt3)) {
                        int codePoint = Character.toCodePoint(charAt2, charAt3);
                        byteBuffer.put((byte) ((codePoint >>> 18) | 240));
                        byteBuffer.put((byte) (((codePoint >>> 12) & 0x3f) | 128));
                        byteBuffer.put((byte) (((codePoint >>> 6) & 0x3f) | 128));
                        byteBuffer.put((byte) ((codePoint & 0x3f) | 128));
                        i2 = next;
                        continue;
                    }
                    i2 = next;
                }
                Assert.failAtIndex(i2 - 1, "Unpaired surrogate at index ");
                return;
            } else {
                byteBuffer.put((byte) ((charAt2 >>> 12) | 480));
                byteBuffer.put((byte) (((charAt2 >>> 6) & 0x3f) | 128));
                byteBuffer.put((byte) ((charAt2 & 0x3f) | 128));
            }
        }
    }

    // Number of bytes the text takes when encoded as UTF-8.
    public static int encodedUtf8Length(String str) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            if (str.charAt(i) >= 128) {
                break;
            }
            i++;
        }
        int i2 = length;
        while (i < length) {
            char charAt2 = str.charAt(i);
            if (charAt2 < 2048) {
                // (127 - c) >>> 31 is 1 only when c is above 127, adding the second byte without a
                // branch. For example, "aé€" gives 3 + 1 + 2 = 6 bytes.
                i2 += (127 - charAt2) >>> 31;
                i++;
                continue;
            }
            int length2 = str.length();
            int i3 = 0;
            while (i < length2) {
                char charAt3 = str.charAt(i);
                if (charAt3 < 2048) {
                    i3 += (127 - charAt3) >>> 31;
                } else {
                    // Chars from 2048 up take 3 bytes. A surrogate pair adds 2 here, skips its low
                    // half, and so totals 4.
                    i3 += 2;
                    if (55296 <= charAt3 && charAt3 <= 57343) {
                        if (Character.codePointAt(str, i) < 65536) {
                            Checks.illegalArgument(Texts.withIndex(i, "Unpaired surrogate at index "));
                            return 0;
                        }
                        i++;
                    }
                }
                i++;
            }
            i2 += i3;
            break;
        }
        // A total smaller than the char count means the int wrapped. The true size, total + 2^32,
        // is passed to lengthOverflow.
        if (i2 >= length) {
            return i2;
        }
        Unreachable.lengthOverflow(i2 + 4294967296L);
        return 0;
    }

    public static ObjectHolder getShared() {
        // Double-checked locking: the lock is taken only while no instance exists yet. The
        // SparseArray is set before the instance is published.
        if (sharedInstance == null) {
            synchronized (ObjectHolder.class) {
                if (sharedInstance == null) {
                    ObjectHolder obj = new ObjectHolder(0, false);
                    obj.target = new SparseArray();
                    sharedInstance = obj;
                }
            }
        }
        return sharedInstance;
    }

    public ParcelFileDescriptor openFileDescriptor(int pos) {
        return null;
    }

    public int findIndex(int pos) {
        return -1;
    }

    public boolean performAction(int arg1, int arg2, Bundle arg3) {
        return false;
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. Failures are logged, not
     * thrown.
     */
    public JSONObject readCachedSettings() {
        JSONObject jSONObject = null;
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(settingsFile);
                jSONObject = new JSONObject(Toasts.readText(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs even when the stream was never opened, so the stream it receives may be null.
            Toasts.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }

        return jSONObject;
    }

    /**
     * Only attached nodes may enter or leave the set. An unattached node goes to
     * throwIllegalState.
     */
    public boolean remove(GraphNode node) {
        if (node.isAttached()) {
            return ((ComparatorTreeSet) this.target).remove(node);
        } else {
            KotlinIntrinsics.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
    }

    public int setBitmap(Bitmap arg3, int offset, boolean length) throws IOException {
        ((WallpaperManager) this.target).setBitmap(arg3);
        return 1;
    }

    public void setCallback(String cmp, GameCallback arg3) {
        H5GameBrowser profile = (H5GameBrowser) this.target;
        profile.gameCallback = arg3;
        profile.callbackName = cmp;
    }

    public int setStream(InputStream arg3, boolean arg4, int arg5) throws IOException {
        ((WallpaperManager) this.target).setStream(arg3);
        return 1;
    }

    /**
     * Clears the holder only if this entry owns it, then wakes any threads waiting on this object.
     */
    public synchronized void release(HolderEntry value) {
        value.released = true;
        HolderEntry current = (HolderEntry) this.target;
        if (current.holder == value) {
            current.holder = null;
        }
        notifyAll();
    }

    public boolean tryAcquire(HolderEntry value) {
        synchronized (this) {
            HolderEntry current = (HolderEntry) this.target;
            HolderEntry currentPrev = current.holder;
            // The same entry may acquire again, but a different entry fails while the holder is
            // taken.
            if (currentPrev != value && currentPrev != null) {
                return false;
            }
            current.holder = value;
            ((Object) this).notifyAll();
            return true;
        }
    }

    public void updateState(LoadState state) {
        // getClass throws NullPointerException when state is null.
        state.getClass();
        StateCell store = (StateCell) this.target;
        Object current;
        LoadState next;
        // Compare-and-set loop. A continue jumps to the while test with next still equal to
        // current, so the value is written back unchanged and the loop ends unless another thread
        // changed it meanwhile.
        do {
            current = store.getValue();
            next = (LoadState) current;
            // Idle and INVALID states are always replaced. A ranked state is replaced only by a
            // strictly higher priority.
            if (!(next instanceof IdleState) && !KotlinIntrinsics.areEqual(next, InvalidIndex.INVALID)) {
                if (!(next instanceof RankedState)) {
                    // a final state is kept as it is, anything else is unexpected
                    if (next instanceof FinalState) {
                        continue;
                    }
                    Unreachable.fail();
                    return;
                }
                if (state.priority <= next.priority) {
                    continue;
                }
            }
            next = state;
        } while (!store.compareAndSet(current, next));
    }

    public void writeInt32(int fv, int sv) throws BufferFullException {
        writeRawVarint32(fv << 3);
        if (sv >= 0) {
            writeRawVarint32(sv);
        } else {
            // Negative values are sign-extended to 64 bits, giving 10 bytes, which matches
            // computeInt32Size.
            writeRawVarint64((long) sv);
        }
    }

    public void writeMessage(int i, ProtoMessage message) throws IOException {
        // Wire type 2 means the message is length-delimited.
        writeRawVarint32((i << 3) | 2);
        // A negative cachedSize means the size has not been computed yet.
        if (message.cachedSize < 0) {
            message.cachedSize = message.computeSerializedSize();
        }
        writeRawVarint32(message.cachedSize);
        message.writeTo(this);
    }

    public void writeRawByte(int i) throws BufferFullException {
        byte b = (byte) i;
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (!byteBuffer.hasRemaining()) {
            throw new BufferFullException(byteBuffer.position(), byteBuffer.limit());
        }
        byteBuffer.put(b);
    }

    public void writeRawVarint32(int i) throws BufferFullException {
        // The unsigned shift makes negative values stop after 5 bytes instead of looping forever.
        while ((i & -128) != 0) {
            writeRawByte((i & 0x7f) | 128);
            i >>>= 7;
        }
        writeRawByte(i);
    }

    /**
     * The unsigned shift limits a negative long to 10 bytes.
     */
    public void writeRawVarint64(long j) throws BufferFullException {
        while (((-128) & j) != 0) {
            writeRawByte((((int) j) & 0x7f) | 128);
            j >>>= 7;
        }
        writeRawByte((int) j);
    }

    public void writeString(int i, String str) {
        try {
            writeRawVarint32((i << 3) | 2);
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            try {
                // One UTF-16 char encodes to at most 3 bytes, so the real length lies between
                // length and length * 3. For 40 chars both bounds fit a 1-byte prefix; for 50
                // chars, 150 needs 2 bytes, so the exact length is computed first.
                int s = computeRawVarint32Size(str.length());
                // when the length prefix size is known up front, reserve it and write the text in place
                if (s == computeRawVarint32Size(str.length() * 3)) {
                    int position = byteBuffer.position();
                    if (byteBuffer.remaining() >= s) {
                        byteBuffer.position(position + s);
                        encodeUtf8(str, byteBuffer);
                        int position2 = byteBuffer.position();
                        // Goes back to write the real length into the reserved bytes, then returns
                        // to the end of the text.
                        byteBuffer.position(position);
                        writeRawVarint32(position2 - position - s);
                        byteBuffer.position(position2);
                        return;
                    }
                    throw new BufferFullException(position + s, byteBuffer.limit());
                }
                writeRawVarint32(encodedUtf8Length(str));
                encodeUtf8(str, byteBuffer);
            } catch (BufferOverflowException e) {
                BufferFullException fullException = new BufferFullException(byteBuffer.position(), byteBuffer.limit());
                fullException.initCause(e);
                throw fullException;
            }
        } catch (BufferFullException e) {
            // writeString declares no checked exception, so BufferFullException passes through
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Panels are matched by root menu, so closing a submenu finds its top-level panel. A null
     * panels array means there are no panels to match.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        CompatDelegate obj = (CompatDelegate) this.target;
        MenuModel menuPars = menu.getRootMenu();
        boolean action = menuPars != menu;
        if (action) {
            menu = menuPars;
        }

        PanelState panel = null;
        int count = obj.panels != null ? obj.panels.length : 0;

        for (int index = 0; index < count; ++index) {
            PanelState tmp = obj.panels[index];
            if (tmp != null && tmp.menu == menu) {
                panel = tmp;
                break;
            }
        }

        if (panel != null) {
            // For a submenu, closed is reported with the root menu and the panel is then closed
            // fully.
            if (action) {
                obj.callOnPanelClosed(panel.featureId, panel, menuPars);
                obj.closePanel(panel, true);
            } else {
                obj.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // The hue view takes only the saturation, while the saturation view takes the full HSV.
        // Both are redrawn before the listener hears about the change.
        float[] hsv = new float[]{0.0F, 0.0F, 0.0F};
        Color.colorToHSV(selectedColor, hsv);
        ColorPickHueView hub = ((ColorPickerBottomSheetFragment) this.target).colorHubView;
        if (hub == null) {
            KotlinIntrinsics.throwUninitialized("colorHubView");
            throw null;
        } else {
            hub.setSat(hsv[1]);
            ColorPickSatView satView = ((ColorPickerBottomSheetFragment) this.target).colorSatView;
            if (satView == null) {
                KotlinIntrinsics.throwUninitialized("colorSatView");
                throw null;
            } else {
                satView.setHsv(hsv);
                View view = ((ColorPickerBottomSheetFragment) this.target).colorHubView;
                if (view == null) {
                    KotlinIntrinsics.throwUninitialized("colorHubView");
                    throw null;
                } else {
                    view.invalidate();
                    view = ((ColorPickerBottomSheetFragment) this.target).colorSatView;
                    if (view == null) {
                        KotlinIntrinsics.throwUninitialized("colorSatView");
                        throw null;
                    } else {
                        view.invalidate();
                        OnColorChangeListener listener = ((ColorPickerBottomSheetFragment) this.target).colorListener;
                        if (listener != null) {
                            listener.onColorChanged(selectedColor);
                        }

                    }
                }
            }
        }
    }

    @Override
    public double distance(Sample p) {
        return ScreenMetrics.evaluate(p.value, (List) this.target);
    }

    @Override
    public void close() {
        if (this.target != null) {
            ((ContentProviderClient) this.target).release();
        }
    }

    @Override
    public void onOptionsLoaded(List originalOptions) {
        ColorOptionsController container = (ColorOptionsController) this.target;
        HashMap options = container.optionsByTag;
        ArrayList list = container.displayedOptions;
        boolean extendedOption = container.extendedOption;
        ColorDefaultOption colorCustomOption = container.defaultOption;
        Context context = container.context;
        if (originalOptions != null) {
            originalOptions.size();
        }
        IconPackUtils.getThemePackage(context);
        IconPackUtils.getThemePackage(context).equals("com.welrovan.theme.S26_lg");
        ArrayList mutableOriginOptions = new ArrayList();
        ArrayList seedOptions = new ArrayList();
        ArrayList customOptions = new ArrayList();
        // In this branch only the default option is shown, the stored icon pack name is cleared,
        // and the result is posted to the handler.
        if (!IconPackUtils.hasCustomTheme(context) && IconPackUtils.getThemePackage(context).equals("com.welrovan.theme.S26_lg")) {
            if (context.getResources().getBoolean(R.bool.load_custom_color) || extendedOption) {
                customOptions.add(colorCustomOption);
            } else {
                mutableOriginOptions.add(colorCustomOption);
            }

            container.schemeOptions = mutableOriginOptions;
            container.seedOptions = seedOptions;
            container.customOptions = customOptions;
            AppLogger logger = AppLogger.INSTANCE;
            logger.tag("ColorSectionController");
            Logger3.logCount(container.customOptions.size());
            list.clear();
            list.add(colorCustomOption);
            container.optionsReady = true;
            Prefs.from(context).putString("icon_pack_prefs", "icon_pack_name", "");

            try {
                SourceType.from(context).setEnabled(false);
            } catch (Exception e) {
                e.toString();
            }

            ThemeViewModel viewModel = container.viewModel;
            if (viewModel != null) {
                viewModel.getAppliedState().i(Boolean.TRUE);
            }

            container.handler.post(new DispatchRunnable(10, this));
            return;
        }

        if (context.getResources().getBoolean(R.bool.load_custom_color) || extendedOption) {
            customOptions.add(colorCustomOption);
        } else {
            mutableOriginOptions.add(colorCustomOption);
        }

        HashMap hashmap = new HashMap();
        ArrayList tags = new ArrayList();
        // Options are split by type, and any other type is dropped. In extended mode, custom
        // options are also grouped by tag in the order the tags first appear.
        for (ColorOption opt : (List<ColorOption>) originalOptions) {
            if (opt instanceof SchemeColorOption) {
                mutableOriginOptions.add(opt);
            } else if (opt instanceof ColorSeedTileOption) {
                seedOptions.add(opt);
            } else if (opt instanceof ColorCustomOption) {
                customOptions.add(opt);
                if (extendedOption) {
                    String tag = ((ColorCustomOption) opt).getTag();
                    if (tags.contains(tag)) {
                        ((ArrayList) hashmap.get(tag)).add(opt);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        hashmap.put(tag, arrayList);
                        arrayList.add(opt);
                        tags.add(tag);
                    }
                }
            }
        }

        if (extendedOption) {
            for (int j = 0; j < tags.size(); ++j) {
                container.tags.add((String) tags.get(j));
                container.tagIndexes.add(Integer.valueOf(j));
            }

            // The default option goes to the front of the first tag's list, so extended mode needs
            // at least one tagged custom option.
            options.putAll(hashmap);
            ((ArrayList) options.get(tags.get(0))).add(0, colorCustomOption);
        }

        container.schemeOptions = mutableOriginOptions;
        container.seedOptions = seedOptions;
        container.customOptions = customOptions;
        customOptions.size();
        list.clear();
        // The old optionsReady value is read before it is set, so buildOptions can tell whether
        // this is the first load.
        boolean aspectRatio = container.optionsReady;
        container.optionsReady = true;
        list.addAll(container.buildOptions(container.schemeOptions, container.seedOptions, container.customOptions, aspectRatio));
        container.handler.post(new PostRunnable(10, this));
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuItemClickListener call = ((ActionMenuView) this.target).A;
        if (call != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarClickBridge) call).toolbar;
            boolean handled;
            if (toolbar.G.a(item)) {
                handled = true;
            } else {
                ToolbarMenuListener listener = toolbar.I;
                handled = listener != null ? ((ToolbarWrapper) ((Logger3) listener).callback).windowCallback.onMenuItemSelected(0, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScaleStarted(float acceleration) {
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        TextLayoutHelper view = (TextLayoutHelper) this.target;
        if (view.setTypeface(typeface)) {
            view.recalculate(false);
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 16:
                Context context = (Context) ((ContextHolder) this.target).context;
                SourceFactory provider = new SourceFactory(0);
                QueryFactory sql = new QueryFactory(11);
                return new FavoriteStore(context, provider, sql, 3);
            case 22:
                Dependency key = (Dependency) ((ProviderHolder) this.target).value;
                return new ComponentFactory(key);
            default:
                Connection erq = (Connection) ((ConnectionHolder) this.target).value;
                DefaultRegistry.checkNotNull(erq);
                return erq;
        }
    }

    @Override
    public void onScaleFinished(float progress) {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selection) {
        // A missing client or a RemoteException yields null instead of an error.
        ContentProviderClient aux = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (aux == null) {
            return null;
        }
        try {
            cursor = aux.query(uri, projection, "query = ?", selection, null, null);
        } catch (RemoteException e) {
        }
        return cursor;
    }

    @Override
    public void onScaleChanged(float scale) {
        IconPickerFragment fragment = (IconPickerFragment) this.target;
        // Only the first mask option takes the new scale. An empty list leaves everything as it
        // is.
        if (fragment.maskOptions.size() > 0) {
            ((IconMaskOption) ((ArrayList) fragment.maskOptions).get(0)).scale = scale;
            IconPickerFragment.refresh(fragment);
        }

    }

    @Override
    public void onValueChanged(String type, float value) {
        BackgroundShapeBottomSheetFragment fragment = (BackgroundShapeBottomSheetFragment) this.target;
        switch (type) {
            // Slider values are recentred around zero: an angle of 180 gives rotation 0, and a
            // distance of 50 gives offset 0, while 100 gives 0.5.
            case "angle":
                fragment.getBackground().setRotation(value - 180.0F);
                break;
            case "horizon_dist":
                fragment.getBackground().getOffset().setDx((value - 50.0F) / 100.0F);
                break;
            case "scale":
                float val = value / 100.0F;
                Background settings = fragment.getBackground();
                // Size never drops below 0.1, so a scale value of 5 gives 0.1. An unknown type
                // changes nothing.
                if (val < 0.1F) {
                    val = 0.1F;
                }

                settings.setSize(val);
                break;
            case "vertical_dist":
                fragment.getBackground().getOffset().setDy((value - 50.0F) / 100.0F);
        }

        fragment.getBackground().toString();
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback call = ((ActionMenuView) this.target).v;
        if (call != null) {
            call.onMenuModeChange(menu);
        }

    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        CompatDelegate obj = (CompatDelegate) this.target;
        if (menu == menu.getRootMenu() && obj.hasActionBar) {
            Window.Callback callback = obj.window.getCallback();
            if (callback != null && !obj.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }

        return true;

    }

    public void add(GraphNode p) {
        if (p.isAttached()) {
            ((ComparatorTreeSet) this.target).add(p);
        } else {
            KotlinIntrinsics.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    public void addExtraData(int param, NodeInfo res, String status, Bundle resultData) {
    }

    @Override
    public WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox uper) {
        SheetDialog obj = (SheetDialog) this.target;
        StatusBarPaddingListener statusPadding = obj.insetsCallback;
        // The previous listener is removed first, so repeated inset passes do not pile up
        // listeners on the behaviour.
        if (statusPadding != null) {
            BottomSheetBehavior sheet = obj.behavior;
            sheet.X.remove(statusPadding);
        }

        statusPadding = new StatusBarPaddingListener(obj.sheetView, uper);
        obj.insetsCallback = statusPadding;
        statusPadding.setWindow(obj.getWindow());
        BottomSheetBehavior behavior = obj.behavior;
        StatusBarPaddingListener current = obj.insetsCallback;
        ArrayList callbacks = behavior.X;
        // Added only when missing, so the listener appears at most once.
        if (!callbacks.contains(current)) {
            callbacks.add(current);
        }

        return uper;
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 14:
                if (error != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", error);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        Elements elements = (Elements) this.target;
        // The result is posted to the view's thread, and only when content is set.
        if (elements.content != null) {
            boolean enabled = SettingsStore.getInstance().forContext(elements.view.getContext()).isEnabled();
            View view = elements.view;
            view.post(new ResultRunnable(this, enabled, 2));
        }
    }

    public NodeInfo createNodeInfo(int pid) {
        return null;
    }

    @Override
    public Task then(Object transOpts) {
        SettingsData settings = (SettingsData) transOpts;
        CrashCore core = ((SettingsTask) this.target).core;
        return settings == null ? Tasks.forResult(null) : Tasks.whenAll(CrashCore.sendPending(core), core.reportManager.submit(null, (TaskExecutor) core.executors.background));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return ((ComparatorTreeSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    public NodeInfo findFocus(int pid) {
        return null;
    }

    public LoadState getState() {
        return (LoadState) ((StateCell) this.target).getValue();
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
