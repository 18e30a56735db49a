/*
 * One Parcelable.Creator serves 30 types, with the kind field choosing which one. newArray and
 * createFromParcel use the same numbering: kinds 0 to 28 each name one type, and every other value
 * means Timer. createFromParcel reads fields from the parcel's current position in a fixed order,
 * so each branch must match the order in which that type was written. Some branches pass the
 * parcel to the type's own constructor. Others build the object here, setting fields directly.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableParcelable;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.firebase.perf.util.Timer;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.ControlGroup;
import com.midelor.clean.model.Statm;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.Locale;

public final class ParcelCreators implements Parcelable.Creator {

    /**
     * Chosen once at construction and never changed, so one instance always yields the same type.
     */
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a typed array of the requested length whose slots are all null. A negative size
     * throws NegativeArraySizeException.
     */
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1: return new ActivityResult[size];
            case 2: return new AndroidAppProcess[size];
            case 3: return new AndroidProcess[size];
            case 4: return new BadgeState$State[size];
            case 5: return new Cgroup[size];
            case 6: return new ComponentKey[size];
            case 7: return new ControlGroup[size];
            case 8: return new CropBitmapItem[size];
            case 9: return new DateValidatorPointForward[size];
            case 10: return new DefaultWallpaperInfo[size];
            case 11: return new FreeStyleAppInfo[size];
            case 12: return new IconMaskOption[size];
            case 13: return new IconShadowOption[size];
            case 14: return new IconShapeOption[size];
            case 15: return new IconStrokeOption[size];
            case 16: return new Image[size];
            case 17: return new ImageWallpaperInfo[size];
            case 18: return new IntentSenderRequest[size];
            case 19: return new ObservableByte[size];
            case 20: return new ObservableDouble[size];
            case 21: return new ObservableInt[size];
            case 22: return new ParcelableSnapshotMutableDoubleState[size];
            case 23: return new ParcelableSnapshotMutableIntState[size];
            case 24: return new ParcelableSparseBooleanArray[size];
            case 25: return new RangeDateSelector[size];
            case 26: return new ResultReceiver[size];
            case 27: return new SingleDateSelector[size];
            case 28: return new Statm[size];
            // Kind 0 is listed last but still matches only 0. The default returns Timer arrays for
            // every unlisted value, including negatives.
            case 0: return new ObservableParcelable[size];
            default: return new Timer[size];
        }
    }

    /**
     * Consumes exactly the fields of the chosen type and leaves the parcel positioned after them.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                Object creator = ObservableParcelable.CREATOR;
                // The nested Parcelable is resolved with this class's loader and stored whole as
                // the wrapped value.
                Parcelable p = parcel.readParcelable(ParcelCreators.class.getClassLoader());
                ObservableParcelable op = new ObservableParcelable();
                op.k = p;
                return op;
            }
            case 1: {
                // Dereferencing the parcel makes a null argument fail here with
                // NullPointerException.
                parcel.getClass();
                int c = parcel.readInt();
                Intent i = null;
                // A nonzero int marks that an Intent follows. With 0 the result carries a null
                // intent, and only two ints are consumed in total.
                if (parcel.readInt() != 0) {
                    i = Intent.CREATOR.createFromParcel(parcel);
                }
                return new ActivityResult(c, i);
            }
            case 2: return new AndroidAppProcess(parcel);
            case 3: return new AndroidProcess(parcel);
            case 4: {
                // These preset values are all replaced by reads below, so the final fields come
                // from the parcel.
                BadgeState$State s = new BadgeState$State(0);
                s.i = 255;
                s.k = -2;
                s.l = -2;
                s.m = -2;
                s.t = Boolean.TRUE;
                s.a = parcel.readInt();
                // Each readSerializable result is cast directly. A null stays null, and a value of
                // another type throws ClassCastException.
                s.b = (Integer) parcel.readSerializable();
                s.c = (Integer) parcel.readSerializable();
                s.d = (Integer) parcel.readSerializable();
                s.e = (Integer) parcel.readSerializable();
                s.f = (Integer) parcel.readSerializable();
                s.g = (Integer) parcel.readSerializable();
                s.h = (Integer) parcel.readSerializable();
                s.i = parcel.readInt();
                s.j = parcel.readString();
                s.k = parcel.readInt();
                s.l = parcel.readInt();
                s.m = parcel.readInt();
                s.o = parcel.readString();
                s.p = parcel.readString();
                s.q = parcel.readInt();
                s.s = (Integer) parcel.readSerializable();
                s.u = (Integer) parcel.readSerializable();
                s.v = (Integer) parcel.readSerializable();
                s.w = (Integer) parcel.readSerializable();
                s.x = (Integer) parcel.readSerializable();
                s.y = (Integer) parcel.readSerializable();
                s.z = (Integer) parcel.readSerializable();
                // C is read before A and B, so this order must stay in step with how the state is
                // written.
                s.C = (Integer) parcel.readSerializable();
                s.A = (Integer) parcel.readSerializable();
                s.B = (Integer) parcel.readSerializable();
                s.t = (Boolean) parcel.readSerializable();
                // The locale travels as a Serializable rather than as separate strings.
                s.n = (Locale) parcel.readSerializable();
                s.D = (Boolean) parcel.readSerializable();
                return s;
            }
            case 5: return new Cgroup(parcel);
            case 6: return new ComponentKey(parcel);
            case 7: return new ControlGroup(parcel);
            case 8: {
                CropBitmapItem i = new CropBitmapItem();
                i.sourcePath = parcel.readString();
                i.cropPath = parcel.readString();
                // Any nonzero byte counts as true.
                i.cropped = parcel.readByte() != 0;
                // Passing null asks Parcel for its default class loader when rebuilding the Uri.
                i.uri = (Uri) parcel.readParcelable(null);
                return i;
            }
            case 9: return new DateValidatorPointForward(parcel.readLong());
            case 10: return new DefaultWallpaperInfo(parcel);
            case 11: {
                FreeStyleAppInfo i = new FreeStyleAppInfo();
                // The -1 preset is replaced at once by the stored int.
                i.position = -1;
                i.position = parcel.readInt();
                // ComponentKey's own loader is supplied so the nested Parcelable can be
                // instantiated.
                i.componentKey = (ComponentKey) parcel.readParcelable(ComponentKey.class.getClassLoader());
                return i;
            }
            case 12: return new IconMaskOption(parcel);
            case 13: return new IconShadowOption(parcel);
            case 14: return new IconShapeOption(parcel);
            case 15: return new IconStrokeOption(parcel);
            case 16: {
                Image i = new Image();
                i.path = parcel.readString();
                i.time = parcel.readLong();
                i.name = parcel.readString();
                i.size = parcel.readLong();
                return i;
            }
            case 17: return new ImageWallpaperInfo(parcel);
            case 18: {
                parcel.getClass();
                Parcelable p = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required, and a missing one throws NullPointerException
                // here. The fill-in Intent may be null.
                p.getClass();
                // Java evaluates arguments left to right, so the Intent is read before the two
                // ints, which are passed in the order read.
                return new IntentSenderRequest((IntentSender) p, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 19: {
                Object creator = ObservableByte.CREATOR;
                // Only the single stored byte is read, and it becomes the wrapped value.
                byte v = parcel.readByte();
                ObservableByte obj = new ObservableByte();
                obj.k = v;
                return obj;
            }
            case 20: {
                Object creator = ObservableDouble.CREATOR;
                double v = parcel.readDouble();
                ObservableDouble obj = new ObservableDouble();
                obj.k = v;
                return obj;
            }
            case 21: {
                Object creator = ObservableInt.CREATOR;
                int v = parcel.readInt();
                ObservableInt obj = new ObservableInt();
                obj.k = v;
                return obj;
            }
            case 22: {
                double v = parcel.readDouble();
                ParcelableSnapshotMutableDoubleState s = new ParcelableSnapshotMutableDoubleState();
                DoubleStateRecord record = new DoubleStateRecord(v);
                // When SnapshotThreadLocalHolder.current holds a value, a second record with
                // snapshotId 1 is chained after the first, carrying the same value.
                if (SnapshotThreadLocalHolder.current.get() != null) {
                    DoubleStateRecordNext next = new DoubleStateRecord(v);
                    next.snapshotId = 1;
                    record.next = next;
                }
                s.b = record;
                return s;
            }
            case 23: {
                int v = parcel.readInt();
                return new ParcelableSnapshotMutableIntState(v);
            }
            case 24: {
                // The count comes first, then the key array, then the value array, each of that
                // length. A negative count throws NegativeArraySizeException when the arrays are
                // allocated.
                int size = parcel.readInt();
                ParcelableSparseBooleanArray array = new ParcelableSparseBooleanArray(size);
                int[] keys = new int[size];
                boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                // Pairs keys and values by index, so keys [3, 7] with values [true, false] give
                // put(3, true) and put(7, false).
                for (int k = 0; k < size; ++k) {
                    array.put(keys[k], values[k]);
                }
                return array;
            }
            case 25: {
                RangeDateSelector s = new RangeDateSelector();
                // All four fields start as null, but only b and c are read, so d and e stay null.
                s.b = null;
                s.c = null;
                s.d = null;
                s.e = null;
                // readValue can yield null, so an unset bound comes back as a null Long.
                s.b = (Long) parcel.readValue(Long.class.getClassLoader());
                s.c = (Long) parcel.readValue(Long.class.getClassLoader());
                return s;
            }
            case 26: {
                ResultReceiver rr = new ResultReceiver();
                // A null binder leaves the callback null.
                IBinder binder = parcel.readStrongBinder();
                // value unused
                int transactionCode = ResultReceiverStub.transactionCode;
                ResultReceiverContract callback = null;
                if (binder != null) {
                    // In the binder's own process, queryLocalInterface returns the local callback
                    // object. Otherwise the remote binder is wrapped in a proxy.
                    IInterface iInterface = binder.queryLocalInterface(ResultReceiverContract.DESCRIPTOR);
                    if (iInterface != null && iInterface instanceof ResultReceiverContract) {
                        callback = (ResultReceiverContract) iInterface;
                    } else {
                        ResultCallbackProxy proxy = new ResultCallbackProxy();
                        proxy.remote = binder;
                        callback = proxy;
                    }
                }
                rr.a = callback;
                return rr;
            }
            case 27: {
                SingleDateSelector s = new SingleDateSelector();
                // The single selection may be null when none was stored.
                s.a = (Long) parcel.readValue(Long.class.getClassLoader());
                return s;
            }
            case 28: return new Statm(parcel);
            default: {
                // The two longs reach the Timer constructor in the order read.
                long p1 = parcel.readLong();
                long p2 = parcel.readLong();
                return new Timer(p1, p2);
            }
        }
    }
}
