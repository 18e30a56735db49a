/*
 * Reads and writes booleans, bytes, floats and doubles at raw offsets. In every method shown, both
 * branches of the mode switch run the same code, so mode does not change behaviour here. Booleans
 * and bytes go through MemoryUtil, choosing aligned or unaligned access by its aligned flag.
 * Floats and doubles are converted to and from their int and long bit patterns and passed to this
 * class's getInt, putInt, getLong and putLong. Getters take the offset first, while setters take
 * the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeMemoryBase {
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.mode) {
            case 0: {
                // The branch depends only on the global MemoryUtil.aligned flag, not on the
                // offset.
                if (!MemoryUtil.aligned) return MemoryUtil.getBooleanUnaligned(offset, target);
                return MemoryUtil.getBooleanAligned(offset, target);
            }
            default: {
                if (!MemoryUtil.aligned) return MemoryUtil.getBooleanUnaligned(offset, target);
                return MemoryUtil.getBooleanAligned(offset, target);
            }
        }
    }

    @Override
    public final void putBoolean(Object target, boolean value, long offset) {
        switch (this.mode) {
            case 0: {
                // A boolean is stored as a single byte: 1 for true and 0 for false.
                byte byteValue = value ? (byte) 1 : (byte) 0;
                if (MemoryUtil.aligned) {
                    MemoryUtil.putByteAligned(target, offset, byteValue);
                } else {
                    MemoryUtil.putByteUnaligned(target, offset, byteValue);
                }
                return;
            }
            default: {
                byte byteValue = value ? (byte) 1 : (byte) 0;
                if (MemoryUtil.aligned) {
                    MemoryUtil.putByteAligned(target, offset, byteValue);
                } else {
                    MemoryUtil.putByteUnaligned(target, offset, byteValue);
                }
            }
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.mode) {
            case 0: {
                // The value is read as four raw bytes and reinterpreted, so 0x3F800000 becomes
                // 1.0f.
                return Float.intBitsToFloat(this.getInt(offset, target));
            }
            default: {
                return Float.intBitsToFloat(this.getInt(offset, target));
            }
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0: {
                // floatToIntBits maps every NaN to one bit pattern, so the exact bits of a NaN are
                // not kept.
                this.putInt(target, offset, Float.floatToIntBits(value));
                return;
            }
            default: {
                this.putInt(target, offset, Float.floatToIntBits(value));
            }
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.mode) {
            case 0: {
                // The same reinterpretation as getFloat, over eight bytes through getLong.
                return Double.longBitsToDouble(this.getLong(offset, target));
            }
            default: {
                return Double.longBitsToDouble(this.getLong(offset, target));
            }
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0: {
                // doubleToLongBits also maps every NaN to one pattern before storing.
                this.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            }
            default: {
                this.putLong(target, offset, Double.doubleToLongBits(value));
            }
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (this.mode) {
            case 0: {
                // Writes a byte the same way putBoolean does, without the 0/1 conversion.
                if (MemoryUtil.aligned) {
                    MemoryUtil.putByteAligned(target, offset, value);
                } else {
                    MemoryUtil.putByteUnaligned(target, offset, value);
                }
                return;
            }
            default: {
                if (MemoryUtil.aligned) {
                    MemoryUtil.putByteAligned(target, offset, value);
                } else {
                    MemoryUtil.putByteUnaligned(target, offset, value);
                }
            }
        }
    }

    @Override
    public final boolean supportsAlignedAccess() {
        // Returns false in both branches, whatever the mode or the MemoryUtil.aligned flag.
        switch (this.mode) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
