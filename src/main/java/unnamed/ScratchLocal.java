/*
 * Keeps reusable scratch objects, one set per thread; the type code picks what initialValue
 * creates the first time a thread asks. The choices are an array of three doubles, a Random,
 * Canvas, Paint, Rect, PathMeasure or Path, a zzabt holder, a Long zero, or a zzwq record that is
 * also registered in zzvy.c. For types 2 and 3, get() resets the cached Canvas or Paint on every
 * call so callers start from known settings. Every other type returns its object as the last
 * caller left it. All callers on one thread share the same object, so one use must finish before
 * the next get.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzrn;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwq;

import java.util.Random;

public final class ScratchLocal extends ThreadLocal
{
    public final int type;

    public ScratchLocal(int type)
    {
        this.type = type;
    }

    public Canvas getCanvas()
    {
        Canvas canvas = (Canvas)super.get();
        // Flags 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, set with no flags cleared; a fresh
        // filter replaces the old one on each call.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        return canvas;
    }

    public Paint getPaint()
    {
        Paint paint = (Paint)super.get();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // -1 is opaque white; the shader and xfermode are cleared so settings from an earlier
        // caller on this thread do not carry over.
        paint.setColor(-1);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(null);
        return paint;
    }

    public Rect getRect(int width, int height)
    {
        Rect rect = (Rect)super.get();
        // Resets the bounds to 0,0,width,height; get() for type 4 returns the Rect with whatever
        // bounds it last held.
        rect.set(0, 0, width, height);
        return rect;
    }

    @Override
    public Object get()
    {
        switch(this.type)
        {
            case 2:
                return this.getCanvas();
            case 3:
                return this.getPaint();
            case 4:
                return (Rect)super.get();
            default:
                return super.get();
        }
    }

    @Override
    public final Object initialValue()
    {
        switch(this.type)
        {
            case 0:
                return new double[3];
            case 1:
                return new Random();
            case 2:
                return new Canvas();
            case 3:
                return new Paint();
            case 4:
                return new Rect();
            case 5:
                return new PathMeasure();
            case 6:
                return new Path();
            case 7:
                zzabt holder = new zzabt();
                holder.a = 0;
                return holder;
            case 8:
                return 0L;
            default:
                // Creates this thread's zzwq and stores it in the shared zzvy.c map under that
                // map's lock, since several threads may initialize at the same time.
                zzrn.a(Thread.currentThread());
                zzwq threadState = new zzwq();
                threadState.a = false;
                threadState.b = null;
                synchronized(zzvy.c)
                {
                    zzvy.c.put(Thread.currentThread(), threadState);
                    return threadState;
                }
        }
    }
}
