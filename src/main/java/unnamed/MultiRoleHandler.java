/*
 * Collects many unrelated callback and helper roles in one class: the int kind and the untyped
 * target decide which role an instance plays, and each method casts target to the type its role
 * needs, so a target of another type makes that cast throw ClassCastException. The largest member,
 * parsePathNodes, scans path data for command letters, reads each command's numbers into a float
 * buffer held in a handler's target, and turns groups of those numbers into segment objects. The
 * other members forward UI events (keyboard, focus, window insets, sliders, lock patterns, game
 * clicks), adapt Task completions, map profile install result codes, build settings and database
 * helpers, write messages to an output, and keep a per-type map of consent sources that toString
 * serializes. acquire and reset together form a spin lock over an AtomicReference target, so each
 * acquire needs a matching reset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.measurement.zzacb;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.fragment.LogoDisplayBottomSheetFragment;
import com.galnerel.edit.studio.fragment.StrokeBottomSheetFragment;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicReference;

import launcher.pie.H5game.game.Jumpone;
import launcher.pie.H5game.game.Tacit;
import launcher.pie.H5game.gamebox.fragment.MygameFragment;
import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.kidzone.KidzoneConfigActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.locker.ChooseLockPattern;
import launcher.pie.launcher.locker.LockPatternView;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiRoleHandler implements GameStartCallback, PasswordCallback, LockPatternView.OnPatternListener, InstallResultCallback, SliderChangeListener, UnscopedProvider, OnCompleteListener, TransitionCallback, zzgm, RemoteCall, WindowInsetsListener {

    /**
     * Selects the role. The int constructor uses it to pick the initial target, and start,
     * onSliderChanged, onComplete and toString branch on it.
     */
    public final int kind;
    /**
     * Role-specific object that each method casts to its own type. parsePathNodes may swap it for
     * a larger float array while parsing, so it is not fixed after construction.
     */
    public Object target;

    public MultiRoleHandler(int kind) {
        this.kind = kind;
        // Kind 20 gets a new ValueAnimator and kind 25 an empty EnumMap keyed by zzjk. Every other
        // kind gets an AtomicReference holding null, which is the state acquire expects.
        switch (kind) {
            case 20:
                target = new ValueAnimator();
                return;
            case 25:
                target = new EnumMap<>(zzjk.class);
                return;
            default:
                target = new AtomicReference<>(null);
                return;
        }
    }

    /**
     * Requires handler.target to be a float[] of length at least 1, because the first number is
     * stored before any growth check. Returns segments in input order; for example "M10,20 30,40Z"
     * gives MoveToSegment(10,20), LineToSegment(30,40) and CloseSegment.INSTANCE. A letter outside
     * the supported set throws IllegalArgumentException.
     */
    public static ArrayList parsePathNodes(MultiRoleHandler handler, String pathData) {
        ArrayList arrayList = new ArrayList<>();
        // end later excludes trailing whitespace, but reads ahead of a number are bounded by the
        // full length, so a number may look at characters past end.
        int end = pathData.length();
        int index;
        // trim whitespace and control characters on both ends
        for (index = 0; index < end && Comparisons.compare(pathData.charAt(index), 32) <= 0; index++) {}
        for (; end > index && Comparisons.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // Counts the floats parsed for the current command. It indexes the shared buffer and is
        // reset when a command with arguments starts.
        int numberOfParsedPoints = 0;
        while (index < end) {
            int next;
            char command;
            // look for the next command letter; 'e' belongs to exponents
            while (true) {
                next = index + 1;
                command = pathData.charAt(index);
                // Setting bit 0x20 folds ASCII upper case onto lower case. The product test is
                // true only for codes 97 through 122, 'a' to 'z', so only letters are accepted.
                int lowerCase = command | 0x20;
                if ((lowerCase - 122) * (lowerCase - 97) <= 0 && lowerCase != 101) {
                    break;
                }
                // No letter before end: the '\0' sentinel makes the outer loop set index to next,
                // which is at or past end, and parsing stops.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                index = next;
            }
            if (command != '\0') {
                // 'z' and 'Z' take no numbers, so number parsing is skipped and the count is not
                // reset for them.
                if ((command | 0x20) != 122) {
                    numberOfParsedPoints = 0;
                    while (true) {
                        // Characters at or below 32 (space and control characters) are skipped
                        // before each number. Commas are skipped after each number further down.
                        if (next < end && Comparisons.compare(pathData.charAt(next), 32) <= 0) {
                            next++;
                            continue;
                        }
                        float[] powersOfTen = PathParsingTables.POWERS_OF_TEN;
                        // end index in the high 32 bits, float bits in the low 32 bits
                        long packed;
                        int count;
                        parseNumber: {
                            long position;
                            int bits;
                            // Reaching end with no characters left packs NaN, which ends the
                            // argument list of the current command.
                            if (next != end) {
                                char ch = pathData.charAt(next);
                                boolean negative;
                                // Only '-' is treated as a sign. A leading '+' reads no digits, so
                                // it yields NaN.
                                if (ch == '-') {
                                    negative = true;
                                } else {
                                    negative = false;
                                }
                                int start;
                                if (negative) {
                                    start = next + 1;
                                    // A lone trailing '-' yields NaN at the position after the
                                    // sign.
                                    if (start == end) {
                                        position = (long) start << 32;
                                        bits = Float.floatToRawIntBits(Float.NaN);
                                        packed = position | bits & 0xffffffffL;
                                        count = numberOfParsedPoints;
                                        break parseNumber;
                                    }
                                    ch = pathData.charAt(start);
                                    // Subtracting '0' and casting to char is an unsigned digit
                                    // test: characters below '0' wrap to large values, so only
                                    // '0'..'9' give less than 10. A '-' not followed by a digit or
                                    // '.' yields NaN.
                                    if ((char) (ch - 48) >= '\n' && ch != '.') {
                                        packed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                        count = numberOfParsedPoints;
                                        break parseNumber;
                                    }
                                } else {
                                    start = next;
                                }
                                // Characters past the end of the string are read as '\0', which
                                // fails every digit test and so stops the loops.
                                int fullLength = pathData.length();
                                long signBits = 0L;
                                int integerEnd = start;
                                long mantissa = 0L;
                                // Integer digits accumulate into mantissa and integerEnd stops at
                                // the first non-digit; ch is left holding that character for the
                                // checks that follow.
                                while (integerEnd != end) {
                                    int digit = ch - 48;
                                    if ((char) digit >= '\n') {
                                        break;
                                    }
                                    mantissa = mantissa * 10L + digit;
                                    if (++integerEnd < fullLength) {
                                        ch = pathData.charAt(integerEnd);
                                        continue;
                                    }
                                    ch = '\0';
                                }
                                // Counts significant digits for the overflow check. The fraction
                                // branch adds the fraction digits to it.
                                int digitCount = integerEnd - start;
                                int fractionEnd;
                                int exponent;
                                int fractionStart;
                                if (integerEnd != end && ch == '.') {
                                    fractionStart = integerEnd + 1;
                                    fractionEnd = fractionStart;
                                    // consume four digits at a time
                                    while (true) {
                                        count = numberOfParsedPoints;
                                        // Fewer than four characters before end go straight to the
                                        // one-digit loop below.
                                        if (end - fractionEnd < 4) {
                                            break;
                                        }
                                        // Packs four UTF-16 chars into one long, 16 bits per char,
                                        // so that four digits can be checked and converted in one
                                        // step.
                                        long chunk = pathData.charAt(fractionEnd) | (long) pathData.charAt(fractionEnd + 1) << 16
                                                | (long) pathData.charAt(fractionEnd + 2) << 32 | (long) pathData.charAt(fractionEnd + 3) << 48;
                                        long shiftedChunk = chunk - 13511005043687472L;
                                        int fourDigits;
                                        if (((chunk + 19703549022044230L | shiftedChunk) & ~0x7f007f007f007fL) != 0L) {
                                            fourDigits = -1;
                                        } else {
                                            fourDigits = (int) (shiftedChunk * 281475406208040961L >>> 48);
                                        }
                                        // A negative result means one of the four chars was not a
                                        // digit; the one-digit loop below then reads what is left
                                        // of the fraction.
                                        if (fourDigits < 0) {
                                            break;
                                        }
                                        mantissa = mantissa * 10000L + fourDigits;
                                        fractionEnd += 4;
                                        numberOfParsedPoints = count;
                                    }
                                    if (fractionEnd < fullLength) {
                                        ch = pathData.charAt(fractionEnd);
                                    } else {
                                        ch = '\0';
                                    }
                                    // Reads the remaining fraction digits one at a time, with the
                                    // same wrap-around digit test as the integer part.
                                    while (fractionEnd != end) {
                                        int digit = ch - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }
                                        mantissa = mantissa * 10L + digit;
                                        if (++fractionEnd < fullLength) {
                                            ch = pathData.charAt(fractionEnd);
                                            continue;
                                        }
                                        ch = '\0';
                                    }
                                    // exponent becomes minus the number of fraction digits. For
                                    // "12.345", mantissa is 12345, exponent is -3 and digitCount
                                    // is 2 + 3 = 5.
                                    exponent = fractionStart - fractionEnd;
                                    digitCount -= exponent;
                                } else {
                                    count = numberOfParsedPoints;
                                    fractionStart = integerEnd;
                                    fractionEnd = fractionStart;
                                    exponent = 0;
                                }
                                // No digits at all, as in "." or "-.", packs NaN with the position
                                // after the dot.
                                if (digitCount == 0) {
                                    packed = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL | (long) fractionEnd << 32;
                                } else {
                                    int exponentValue;
                                    int numberEnd;
                                    // 'e' or 'E' right after the digits starts an exponent with an
                                    // optional sign.
                                    if ((ch | 0x20) == 101) {
                                        numberEnd = fractionEnd + 1;
                                        char exponentChar;
                                        if (numberEnd < fullLength) {
                                            exponentChar = pathData.charAt(numberEnd);
                                        } else {
                                            exponentChar = '\0';
                                        }
                                        boolean exponentNegative;
                                        if (exponentChar == '-') {
                                            exponentNegative = true;
                                        } else {
                                            exponentNegative = false;
                                        }
                                        if (exponentNegative || exponentChar == '+') {
                                            numberEnd = fractionEnd + 2;
                                        }
                                        int exponentDigit = pathData.charAt(numberEnd);
                                        exponentValue = 0;
                                        while (numberEnd != end) {
                                            exponentDigit -= 48;
                                            if ((char) exponentDigit >= '\n') {
                                                break;
                                            }
                                            // Further digits are dropped once the value reaches
                                            // 1024, so a long run of exponent digits cannot
                                            // overflow the int.
                                            if (exponentValue < 1024) {
                                                exponentValue = exponentValue * 10 + exponentDigit;
                                            }
                                            numberEnd++;
                                            exponentDigit = numberEnd < fullLength ? (int) pathData.charAt(numberEnd) : 0;
                                        }
                                        if (exponentNegative) {
                                            exponentValue = -exponentValue;
                                        }
                                        // The written exponent adds to the shift from the fraction
                                        // digits; "1.5e2" gives mantissa 15 and exponent -1 + 2 =
                                        // 1.
                                        exponent += exponentValue;
                                    } else {
                                        numberEnd = fractionEnd;
                                        exponentValue = 0;
                                    }
                                    boolean tooManyDigits;
                                    // More than 19 digits can overflow the long mantissa, so the
                                    // digit count is checked again without leading zeros.
                                    if (digitCount > 19) {
                                        // leading zeros do not count as significant digits
                                        char scanChar = pathData.charAt(start);
                                        int scanIndex = start;
                                        for (; numberEnd != end && (scanChar == '0' || scanChar == '.'); scanChar = scanIndex
                                                < fullLength ? pathData.charAt(scanIndex) : '\0') {
                                            if (scanChar == '0') {
                                                digitCount--;
                                            }
                                            scanIndex++;
                                        }
                                        if (digitCount > 19) {
                                            char digitChar = pathData.charAt(start);
                                            // Rebuilds the mantissa from the start while it is
                                            // below the threshold, using an unsigned compare (the
                                            // sign bit is flipped on both sides). The exponent is
                                            // then set from the digits that were left out.
                                            mantissa = 0L;
                                            while (start != integerEnd
                                                    && Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) < 0) {
                                                mantissa = mantissa * 10L + (digitChar - 48);
                                                digitChar = ++start < fullLength ? pathData.charAt(start) : '\0';
                                            }
                                            if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                // The integer part alone reached the threshold, so
                                                // the integer digits not read and the written
                                                // exponent become the scale.
                                                exponent = integerEnd - start + exponentValue;
                                            } else {
                                                char fractionChar = pathData.charAt(fractionStart);
                                                int fractionIndex = fractionStart;
                                                while (fractionIndex != fractionEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    mantissa = mantissa * 10L + (fractionChar - 48);
                                                    fractionChar = ++fractionIndex < fullLength ? pathData.charAt(fractionIndex) : '\0';
                                                }
                                                // The threshold was reached inside the fraction, so
                                                // the exponent counts the fraction digits read plus
                                                // the written exponent.
                                                exponent = fractionStart - fractionIndex + exponentValue;
                                            }
                                            // A truncated mantissa is not exact, so the
                                            // small-exponent fast path is skipped.
                                            tooManyDigits = true;
                                        } else {
                                            tooManyDigits = false;
                                        }
                                    } else {
                                        tooManyDigits = false;
                                    }
                                    long shiftedEnd;
                                    int resultBits;
                                    // Fast path: exponent from -10 to 10, an exact mantissa, and a
                                    // mantissa at or below the unsigned limit. The value is one
                                    // float multiply or divide by a table entry.
                                    if (-10 <= exponent && exponent < 11 && !tooManyDigits
                                            && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                        // For "1.5", mantissa 15 and exponent -1 give 15 divided
                                        // by POWERS_OF_TEN[1]. The sign is applied after scaling.
                                        float value = mantissa;
                                        float result;
                                        if (exponent < 0) {
                                            result = value / powersOfTen[-exponent];
                                        } else {
                                            result = value * powersOfTen[exponent];
                                        }
                                        if (negative) {
                                            result = -result;
                                        }
                                        shiftedEnd = (long) numberEnd << 32;
                                        resultBits = Float.floatToRawIntBits(result);
                                    } else if (mantissa == 0L) {
                                        shiftedEnd = (long) numberEnd << 32;
                                        resultBits = Float.floatToRawIntBits(negative ? -0.0F : 0.0F);
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // 128-bit multiplication with the power-of-five table
                                        long power = PathParsingTables.POWER_OF_FIVE_MANTISSAS[exponent + 325];
                                        int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                        // Shifting out the leading zeros puts the top set bit of
                                        // the mantissa at bit 63. leadingZeros is kept to correct
                                        // the binary exponent.
                                        long normalized = mantissa << leadingZeros;
                                        long lowBits = normalized & 0xffffffffL;
                                        long highBits = normalized >>> 32;
                                        long powerLow = power & 0xffffffffL;
                                        long powerHigh = power >>> 32;
                                        long cross = powerHigh * lowBits;
                                        // Builds the upper 64 bits of the 128-bit product from
                                        // 32-bit halves, carrying the low partial sums into the
                                        // high word.
                                        long product = highBits * powerHigh + (highBits * powerLow + (lowBits * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                + (cross >>> 32);
                                        // The top bit of the product picks a shift of 9 or 10, and
                                        // binaryShift is adjusted to match.
                                        int upperBit = (int) (product >>> 63);
                                        long shifted = product >>> upperBit + 9;
                                        int binaryShift = leadingZeros + (upperBit ^ 1);
                                        long lowNineBits = product & 0x1ffL;
                                        // Two patterns of the nine dropped low bits (all ones, or
                                        // all zero with the kept bits ending in binary 01) go to
                                        // Float.parseFloat. Every other pattern is rounded here.
                                        if (lowNineBits != 511L && (lowNineBits != 0L || (3L & shifted) != 1L)) {
                                            long rounded = shifted + 1L >>> 1;
                                            // Rounding carried past the top of the mantissa field,
                                            // so the value is set to the lowest mantissa and the
                                            // exponent is moved by one.
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--;
                                                rounded = 4503599627370496L;
                                            }
                                            long fraction = rounded & ~0x10000000000000L;
                                            long biasedExponent = (exponent * 217706L >> 16) + 1087L - binaryShift;
                                            // A biased exponent outside 1 to 2046 is not a normal
                                            // double, so Float.parseFloat is used instead.
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                long doubleBits = biasedExponent << 52 | fraction;
                                                if (negative) {
                                                    signBits = Long.MIN_VALUE;
                                                }
                                                // The result is built as double bits, sign included,
                                                // and then narrowed to float by the cast.
                                                float result = (float) Double.longBitsToDouble(doubleBits | signBits);
                                                shiftedEnd = (long) numberEnd << 32;
                                                resultBits = Float.floatToRawIntBits(result);
                                            } else {
                                                // The substring starts at next, before any '-', so
                                                // Float.parseFloat sees the sign itself.
                                                float realResult = Float.parseFloat(pathData.substring(next, numberEnd));
                                                shiftedEnd = (long) numberEnd << 32;
                                                resultBits = Float.floatToRawIntBits(realResult);
                                            }
                                        } else {
                                            // Same fallback for the two low-bit patterns checked
                                            // above.
                                            float realResult = Float.parseFloat(pathData.substring(next, numberEnd));
                                            shiftedEnd = (long) numberEnd << 32;
                                            resultBits = Float.floatToRawIntBits(realResult);
                                        }
                                    } else {
                                        // Same fallback when the decimal exponent is outside the
                                        // supported range.
                                        float realResult = Float.parseFloat(pathData.substring(next, numberEnd));
                                        shiftedEnd = (long) numberEnd << 32;
                                        resultBits = Float.floatToRawIntBits(realResult);
                                    }
                                    // High 32 bits hold the index just after the number and low 32
                                    // bits hold the float bits, as the packed layout requires.
                                    packed = shiftedEnd | resultBits & 0xffffffffL;
                                }
                            } else {
                                position = (long) next << 32;
                                bits = Float.floatToRawIntBits(Float.NaN);
                                packed = position | bits & 0xffffffffL;
                                count = numberOfParsedPoints;
                            }
                        }
                        // Resumes scanning right after the number. On NaN this is where the
                        // attempt stopped.
                        next = (int) (packed >>> 32);
                        float realResult = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // NaN is the "no number" signal and is never stored, so a NaN result ends
                        // this command's numbers.
                        if (!Float.isNaN(realResult)) {
                            float[] localFloatArray = (float[]) handler.target;
                            numberOfParsedPoints = count + 1;
                            localFloatArray[count] = realResult;
                            // After each store at least one free slot is left. Once the count
                            // reaches the length, the buffer is copied into one of twice the count
                            // and written back to handler.target.
                            if (numberOfParsedPoints >= localFloatArray.length) {
                                float[] result = new float[numberOfParsedPoints * 2];
                                System.arraycopy(localFloatArray, 0, result, 0, localFloatArray.length);
                                handler.target = result;
                            }
                        } else {
                            numberOfParsedPoints = count;
                        }
                        // Skips any run of commas between numbers. Whitespace after a comma is
                        // skipped at the top of the loop.
                        for (; next < end && pathData.charAt(next) == ','; next++) {}
                        // Stops at end or after a failed number, so the next command search begins
                        // at the character that did not parse.
                        if (next >= end || Float.isNaN(realResult)) {
                            break;
                        }
                    }
                }
                // The outer loop resumes at the first character that was not consumed. Characters
                // that are neither letters nor numbers are passed over by the command search.
                index = next;
                // Read after parsing because the buffer may have been replaced while it grew.
                float[] floatList = (float[]) handler.target;

                if (command != 'z' && command != 'Z') {
                    // The first pair of a relative move becomes RelativeMoveToSegment and each
                    // later pair becomes RelativeLineToSegment. "m1 2 3 4 5" gives one move, one
                    // line, and drops the unpaired 5.
                    if (command == 'm') {
                        int last = numberOfParsedPoints - 2;
                        if (last >= 0) {
                            arrayList.add(new RelativeMoveToSegment(floatList[0], floatList[1]));

                            for (int i = 2; i <= last; i += 2) {
                                arrayList.add(new RelativeLineToSegment(floatList[i], floatList[i + 1]));
                            }
                        }
                    } else if (command == 'M') {
                        // Absolute form of the same rule: the first pair is a MoveToSegment and
                        // every later pair is a LineToSegment.
                        int last = numberOfParsedPoints - 2;
                        if (last >= 0) {
                            arrayList.add(new MoveToSegment(floatList[0], floatList[1]));

                            for (int i = 2; i <= last; i += 2) {
                                arrayList.add(new LineToSegment(floatList[i], floatList[i + 1]));
                            }
                        }
                    } else if (command == 'l') {
                        // Consumes pairs. An odd trailing value is ignored, so "l1 2 3" gives a
                        // single RelativeLineToSegment(1,2).
                        for (int i = 0; i <= numberOfParsedPoints - 2; i += 2) {
                            arrayList.add(new RelativeLineToSegment(floatList[i], floatList[i + 1]));
                        }
                    } else if (command == 'L') {
                        for (int i = 0; i <= numberOfParsedPoints - 2; i += 2) {
                            arrayList.add(new LineToSegment(floatList[i], floatList[i + 1]));
                        }
                    } else if (command == 'h') {
                        // One segment per number, so "h5 6" gives two RelativeHorizontalToSegment
                        // entries.
                        for (int i = 0; i <= numberOfParsedPoints - 1; ++i) {
                            arrayList.add(new RelativeHorizontalToSegment(floatList[i]));
                        }
                    } else if (command == 'H') {
                        for (int i = 0; i <= numberOfParsedPoints - 1; ++i) {
                            arrayList.add(new HorizontalToSegment(floatList[i]));
                        }
                    } else if (command == 'v') {
                        for (int i = 0; i <= numberOfParsedPoints - 1; ++i) {
                            arrayList.add(new RelativeVerticalToSegment(floatList[i]));
                        }
                    } else if (command == 'V') {
                        for (int i = 0; i <= numberOfParsedPoints - 1; ++i) {
                            arrayList.add(new VerticalToSegment(floatList[i]));
                        }
                    } else if (command == 'c') {
                        // Cubic curves take six numbers each, and leftovers short of six are
                        // dropped.
                        for (int i = 0; i <= numberOfParsedPoints - 6; i += 6) {
                            arrayList.add(new RelativeCurveToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3], floatList[i + 4], floatList[i + 5]));
                        }
                    } else if (command == 'C') {
                        for (int i = 0; i <= numberOfParsedPoints - 6; i += 6) {
                            arrayList.add(new CurveToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3], floatList[i + 4], floatList[i + 5]));
                        }
                    } else if (command == 's') {
                        // Smooth and quadratic curves take four numbers each, and a partial group
                        // is dropped.
                        for (int i = 0; i <= numberOfParsedPoints - 4; i += 4) {
                            arrayList.add(new RelativeReflectiveCurveToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3]));
                        }
                    } else if (command == 'S') {
                        for (int i = 0; i <= numberOfParsedPoints - 4; i += 4) {
                            arrayList.add(new ReflectiveCurveToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3]));
                        }
                    } else if (command == 'q') {
                        for (int i = 0; i <= numberOfParsedPoints - 4; i += 4) {
                            arrayList.add(new RelativeQuadToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3]));
                        }
                    } else if (command == 'Q') {
                        for (int i = 0; i <= numberOfParsedPoints - 4; i += 4) {
                            arrayList.add(new QuadToSegment(floatList[i], floatList[i + 1], floatList[i + 2], floatList[i + 3]));
                        }
                    } else if (command == 't') {
                        // Smooth quadratic segments take one pair each.
                        for (int i = 0; i <= numberOfParsedPoints - 2; i += 2) {
                            arrayList.add(new RelativeReflectiveQuadToSegment(floatList[i], floatList[i + 1]));
                        }
                    } else if (command == 'T') {
                        for (int i = 0; i <= numberOfParsedPoints - 2; i += 2) {
                            arrayList.add(new ReflectiveQuadToSegment(floatList[i], floatList[i + 1]));
                        }
                    } else if (command == 'a') {
                        // Arcs take seven numbers. The fourth and fifth become booleans that are
                        // true for any nonzero value, so 0 is false and 1 or 2 is true.
                        for (int i = 0; i <= numberOfParsedPoints - 7; i += 7) {
                            arrayList.add(new RelativeArcToSegment(floatList[i], floatList[i + 1], floatList[i + 2], Float.compare(floatList[i + 3], 0.0F) != 0, Float.compare(floatList[i + 4], 0.0F) != 0, floatList[i + 5], floatList[i + 6]));
                        }
                    } else {
                        if (command != 'A') {
                            // Reached only after the unknown command's numbers have been read.
                            // Segments built so far are discarded with the exception.
                            throw new IllegalArgumentException("Unknown command for: " + command);
                        }

                        for (int i = 0; i <= numberOfParsedPoints - 7; i += 7) {
                            arrayList.add(new ArcToSegment(floatList[i], floatList[i + 1], floatList[i + 2], Float.compare(floatList[i + 3], 0.0F) != 0, Float.compare(floatList[i + 4], 0.0F) != 0, floatList[i + 5], floatList[i + 6]));
                        }
                    }
                } else {
                    // Every close letter adds the same shared CloseSegment instance.
                    arrayList.add(CloseSegment.INSTANCE);
                }
                continue;
            }
            // Reached only when the search found no letter. next is at or past end, so the loop
            // exits.
            index = next;
        }

        return arrayList;
    }

    @Override
    public void a(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so either value drops the event.
        boolean empty = TextUtils.isEmpty(str);
        zzpg localObj = (zzpg) this.target;
        if (empty) {
            zzic zzicVar = localObj.l;
            // The warning with str2 is written only when l is set. The event is dropped either
            // way.
            if (zzicVar != null) {
                zzgu zzguVar = zzicVar.f;
                zzic.m(zzguVar);
                zzguVar.g.b(str2, "AppId not known when logging event");
            }

            return;
        }

        // A non-empty str, str2 and bundle are wrapped in an IndexedRunnable tagged 8 together
        // with this handler, and passed to s on the object from e().
        localObj.e().s(new IndexedRunnable(this, str, str2, bundle, 8));
    }

    /** Keyboard controller role (target = the text view): shows the soft keyboard for the view. */
    public void showKeyboard() {
        View view = (View) this.target;
        // A null target makes this a no-op. showSoftInput is called with no flags.
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    /** Keyboard controller role: hides the soft keyboard (hideSoftInput). */
    public void hideKeyboard() {
        // Delegates so that both names share one null check and one hide call.
        hideSoftInput();
    }

    public void hideSoftInput() {
        View view = (View) this.target;
        if (view != null) {
            InputMethodManager v0 =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes by the view's window token, so a view that is not attached to a window
            // has no token to match.
            v0.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Target must be the AtomicReference made by the int constructor's default case. The lock is
     * free when the reference holds null, and reset frees it.
     */
    public void acquire() {
        // spin until this instance owns the reference
        while (true) {
            AtomicReference object = (AtomicReference) this.target;
            do {
                // Only the CAS from null to this succeeds. If another holder keeps the reference,
                // the loop keeps polling without sleeping. A second acquire by the same instance
                // before reset never returns.
                if (object.compareAndSet(null, this)) {
                    return;
                }
            } while (object.get() == null);
        }
    }

    @Override
    public void start() {
        // Only kind 0 runs Jumpone.f(). Every other kind casts target to Tacit.
        if (kind != 0) {
            ((Tacit) target).f();
        } else {
            ((Jumpone) target).f();
        }
    }

    /**
     * Each games entry is an int[]: type 0 opens the id at index 1 and type 1 the id at index 3,
     * and other types do nothing. Both branches log and report before opening.
     */
    public void onGameItemClicked(int type, int position) {
        MygameFragment origin = (MygameFragment) (this.target);
        ArrayList games = origin.games;
        if (type == 0) {
            AppLogger.INSTANCE.log("gamename");
            origin.getString(((int[]) games.get(position))[1]);
            KidZoneLogger.report();
            MygameFragment.openGame(origin, ((int[]) games.get(position))[1]);
        }

        if (type == 1) {
            AppLogger.INSTANCE.log("gamename");
            origin.getString(((int[]) games.get(position))[3]);
            KidZoneLogger.report();
            MygameFragment.openGame(origin, ((int[]) games.get(position))[3]);
        }
    }

    @Override
    public void openKidzoneConfig() {
        Context context = (KidZoneActivity) this.target;
        int mode = KidzoneConfigActivity.mode;
        // Starts KidzoneConfigActivity with an explicit Intent built from the KidZoneActivity
        // target.
        context.startActivity(new Intent(context, KidzoneConfigActivity.class));
    }

    @Override
    public void onInstallResult(int resultCode, Object object) {
        String message;
        // Codes 1 to 8, 10 and 11 map to names. Code 9 and unknown codes give an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 log, and for them object is cast to Throwable, so it must be a
        // Throwable or null.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) object);
        }

        ((ProfileInstallReceiver) (this.target)).setResultCode(resultCode);
    }

    @Override
    public Object get() {
        // Target must provide a Context. Each call builds a new EventDatabaseHelper, so repeated
        // calls do not share an instance.
        Context context = (Context) ((InstanceProvider) target).get();
        int intValue = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", intValue);
    }

    @Override
    public void h(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        // The client must be a zzku, and its v() result must be a zzkt.
        zzbl service = (zzkt) ((zzku) client).v();
        // The completion source is not completed here. It is handed to the TaskResultBinder along
        // with the zzkk target.
        TaskResultBinder callback = new TaskResultBinder((zzkk) this.target, taskCompletionSource);
        Parcel parcel = service.c();
        // The binder is written into the parcel before E0 sends that parcel with code 27.
        zzbn.c(parcel, callback);
        service.E0(parcel, 27);
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when "settings_version" is missing or not numeric.
        int version = json.getInt("settings_version");
        SettingsTransform parser;
        // Only version 3 uses LegacySpanCheck(20). Any other version logs an error and uses
        // MultiRoleFactory(23) as the parser.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            parser = new MultiRoleFactory(23);
        } else {
            parser = new LegacySpanCheck(20);
        }
        // Both parsers build from the LegacySpanCheck target and the same JSON object.
        return parser.buildFromJson((LegacySpanCheck) this.target, json);
    }

    @Override
    public void showWrongPasswordToast() {
        ToastHelper2.makeText((KidZoneActivity) this.target, R.string.input_pwd_wrong, 0).show();
    }

    @Override
    public void onSliderChanged(String key, float value) {
        Object obj = this.target;
        // Kind 4 edits the logo of a LogoDisplayBottomSheetFragment. Every other kind treats
        // target as a StrokeBottomSheetFragment.
        switch (kind) {
            case 4:
                LogoDisplayBottomSheetFragment logoDisplayBottomSheetFragment = (LogoDisplayBottomSheetFragment) obj;
                // Throws NullPointerException for a null key before any switch.
                key.getClass();
                String str;
                // The hash switch picks a candidate and equals confirms it, so another key with
                // the same hash falls through unchanged.
                switch ((str = key).hashCode()) {
                    case -1112434481:
                        if (!str.equals("vertical_dist")) break;
                        // Maps a slider centered on 50 to an offset; value 75 gives dy (75 - 50) /
                        // 100 = 0.25.
                        logoDisplayBottomSheetFragment.getLogo().getOffset().setDy((value - 50.0f) / 100.0f);
                        break;
                    case 92960979:
                        if (!str.equals("angle")) break;
                        // Value 90 gives rotation 90 - 180 = -90.
                        logoDisplayBottomSheetFragment.getLogo().setRotation(value - 180.0f);
                        break;
                    case 109250890:
                        if (!str.equals("scale")) break;
                        Logo logo = logoDisplayBottomSheetFragment.getLogo();
                        float f5 = value / 100.0f;
                        // Scale has a floor of 0.1, so value 5 gives 0.05, which is raised to 0.1.
                        if (f5 < 0.1f) f5 = 0.1f;

                        logo.setSize(f5);
                        break;
                    case 1583385488:
                        str.equals("threshold_max");
                        break;
                    case 1583385726:
                        str.equals("threshold_min");
                        break;
                    case 2052883914:
                        if (!str.equals("horizon_dist")) break;
                        // Same mapping as vertical_dist: value 30 gives dx -0.2.
                        logoDisplayBottomSheetFragment.getLogo().getOffset().setDx((value - 50.0f) / 100.0f);
                        break;
                    default:
                        break;
                }
                logoDisplayBottomSheetFragment.getLogo().toString();
                break;
            default:
                StrokeBottomSheetFragment strokeBottomSheetFragment = (StrokeBottomSheetFragment) obj;
                key.getClass();
                if (key.equals("width")) {
                    // Width is the slider value over 100, so 250 gives 2.5. Opacity takes the raw
                    // value, and other keys are ignored.
                    strokeBottomSheetFragment.getStroke().setWidth(value / 100.0f);
                } else if (key.equals("opacity")) {
                    strokeBottomSheetFragment.getStroke().getFill().setOpacity(value);
                }
                break;
        }
    }

    public void requestFocusIfNeeded() {
        View view = (View) this.target;
        if (view != null) {
            View focus;
            // A view in edit mode or one that reports itself as a text editor takes focus itself.
            // Otherwise the current focus in its root is used.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focus = view;
            } else {
                focus = view.getRootView().findFocus();
            }

            if (focus == null) {
                // The content view is the fallback when nothing in the root has focus.
                focus = view.getRootView().findViewById(android.R.id.content);
            }

            // The ViewTask is posted to the focus view's queue, and only when that view's window
            // has focus; otherwise nothing is scheduled.
            if (focus != null && focus.hasWindowFocus()) {
                focus.post(new ViewTask(focus, 0));
            }
        }
    }

    public void reset() {
        ((AtomicReference) this.target).set(null);
    }

    public boolean isDebugLoggable() {
        zzgu zzguVar = ((zzic) this.target).f;
        zzic.m(zzguVar);
        // Level 3 is Log.DEBUG. The tag comes from t() on the f object, checked first by zzic.m.
        return Log.isLoggable(zzguVar.t(), 3);
    }

    @Override
    public WindowInsetsBox onApplyWindowInsets(View v, WindowInsetsBox insets) {
        InsetsCompat impl = insets.impl;

        // Fetches insets of types 1, 128 and 2 from the same impl.
        InsetsCheck insets1 = impl.getInsetsForType(1);

        InsetsCheck insets3 = impl.getInsetsForType(128);

        InsetsCheck insets4 = impl.getInsetsForType(2);

        VideoPreviewActivity activity = (VideoPreviewActivity) this.target;
        ((ViewGroup.MarginLayoutParams) activity.bottomBar.getLayoutParams()).bottomMargin = insets4.bottom;
        ((ViewGroup.MarginLayoutParams) activity.topBar.getLayoutParams()).topMargin = Math.max(insets1.top, insets3.top);
        // Returns the same insets object, so they are passed on as they came in.
        return insets;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 17 resumes a ThemeLoader; every other kind completes a TaskHolder2 future.
        if (kind != 17) {
            BaseFuture taskHolder = (TaskHolder2) this.target;
            // Checks run in order: cancel, then success, then exception. A cancelled task never
            // reaches set or setException.
            if (task.isCanceled()) {
                taskHolder.cancel(false);
                return;
            }
            if (task.isSuccessful()) {
                taskHolder.set(task.getResult());
                return;
            }
            Exception exception = task.getException();
            if (exception != null) {
                taskHolder.setException(exception);
            } else {
                // A failed task with no exception goes to TaskChecks, and the future is not
                // completed here.
                TaskChecks.onMissingException();
            }

        } else {
            ThemeLoader loader = (ThemeLoader) this.target;
            Exception exception = task.getException();
            // This branch checks the exception first, so any exception resumes with a
            // ResultFailure even if the task is also cancelled.
            if (exception == null) {
                if (task.isCanceled()) {
                    loader.cancel(null);
                } else {
                    // A successful task resumes with its result, which may be null.
                    loader.resumeWith(task.getResult());
                }

            } else {
                loader.resumeWith(new ResultFailure(exception));
            }
        }

    }

    @Override
    public void onPatternStart() {
        PatternUnlockHelper helper = (PatternUnlockHelper) this.target;
        // Cancels any pending run of clearRunnable on the view once a new pattern begins.
        helper.patternView.removeCallbacks(helper.clearRunnable);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList pattern) {
        // The drawn pattern is turned into a numeric string and compared to the stored password. A
        // null stored password never matches.
        String numericPwd = ChooseLockPattern.getNumericPwd(pattern);
        PatternUnlockHelper helper = (PatternUnlockHelper) this.target;
        if (numericPwd.equals(helper.password)) {
            // On a match, input is re-enabled and the pattern cleared before the config screen
            // opens.
            helper.patternView.enableInput();
            helper.patternView.setEnabled(true);
            helper.patternView.clearPattern();
            helper.callback.openKidzoneConfig();
        } else {
            // On a mismatch the pattern stays on screen in Wrong mode and the wrong-password toast
            // is shown.
            helper.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            helper.callback.showWrongPasswordToast();
        }

    }

    @Override
    public String toString() {
        // Only kind 25 serializes the consent map. Other kinds use Object.toString.
        if (kind != 25) {
            return super.toString();
        } else {
            // Output is "1" followed by one code per zzjk constant in declaration order, so its
            // length is one plus the number of constants. Absent or null entries print the UNSET
            // code.
            StringBuilder builder = new StringBuilder("1");
            zzjk[] types = zzjk.values();
            int i = 0;

            for (int count = types.length; i < count; i++) {
                zzjk type = types[i];
                ConsentSource source = (ConsentSource) ((EnumMap) target).get(type);
                if (source == null)
                    source = ConsentSource.UNSET;

                builder.append(source.code);
            }

            return builder.toString();
        }
    }

    public void writeMessage(int number, Object value, ProtoSchema schema) throws IOException {
        // Target must be the zzada given to the one-argument zzada constructor, and value must be
        // a zzacb.
        zzada output = (zzada) this.target;
        zzacb message = (zzacb) value;
        // f(number, 2) is called, then v with the size from message.j(schema), and then the body.
        // The body goes through this handler, so it reaches the same output after the size.
        output.f(number, 2);
        output.v(message.j(schema));
        schema.writeTo(message, this);
    }

    public void writeObject(int n, Object object) throws IOException {
        // A zzacr goes to r. Anything else is cast to zzafc for q, so other types throw
        // ClassCastException.
        if (object instanceof zzacr) {
            ((zzada) this.target).r(n, (zzacr) object);
        } else {
            ((zzada) this.target).q(n, (zzafc) object);
        }
    }

    /**
     * Leaves target null, so the caller must set it before any method that casts it.
     */
    public MultiRoleHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiRoleHandler(zzada output) {
        this.kind = 24;
        this.target = output;
        // Links the output back to this handler through its a field, so the output and handler
        // refer to each other.
        output.a = this;
    }

    public MultiRoleHandler(zzjs zzjs, zzic zzic) {
        // Only zzic is kept; the zzjs argument is not stored.
        this.kind = 26;
        this.target = zzic;
    }

    public MultiRoleHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiRoleHandler(ViewGroup viewgroup) {
        this.kind = 22;
        // Stores the ViewGroup's overlay, not the group itself.
        this.target = viewgroup.getOverlay();
    }

    public MultiRoleHandler(EnumMap map) {
        this.kind = 25;
        // Copies the map, so later changes to the argument do not reach this handler. Keys must be
        // zzjk.
        EnumMap copy = new EnumMap<>(zzjk.class);
        this.target = copy;
        copy.putAll(map);
    }

    public void setConsentStatus(zzjk type, ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    public void setConsentFromCode(zzjk type, int code) {
        // -30 maps to TCF, -20 and 0 both map to API, -10 to MANIFEST and 30 to INITIALIZATION.
        // Any other code, such as 10, is stored as UNSET.
        ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            source = ConsentSource.UNSET;
                        } else {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(type, source);
    }
}
