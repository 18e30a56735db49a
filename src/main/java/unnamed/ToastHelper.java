package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * One name over several helpers; its callers here use the font role: making a
 * typeface from a downloaded font and reading the font's emoji metadata table.
 */
public final class ToastHelper {
    /** Copies the first font's file from its provider into the cache and loads it; null on failure. */
    public Typeface createTypeface(Context context, FontEntry[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        File tmp = new File(context.getCacheDir(), ".font" + android.os.Process.myPid() + "-" + Thread.currentThread().getId());
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri);
             FileOutputStream out = new FileOutputStream(tmp)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            return Typeface.createFromFile(tmp);
        } catch (Exception e) {
            return null;
        } finally {
            tmp.delete();
        }
    }

    /**
     * The font's OpenType "meta" table (where emoji fonts keep their emoji metadata), as a
     * big-endian view of the mapped file; fails when the font has none.
     */
    public static ByteBuffer readMetadata(MappedByteBuffer font) {
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int numTables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + i * 16;
            int tag = buffer.getInt(record);
            if (tag == 0x6D657461) { // "meta"
                int offset = buffer.getInt(record + 8);
                int length = buffer.getInt(record + 12);
                buffer.position(offset);
                ByteBuffer table = buffer.slice();
                table.limit(length);
                return table;
            }
        }
        throw new IllegalStateException("Cannot read metadata.");
    }
}
