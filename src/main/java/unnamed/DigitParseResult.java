/*
 * Parses a run of ASCII decimal digits inside a substring and returns the value together with the
 * index where the run stopped.
 */
package unnamed;

public final class DigitParseResult {
    public final long value;
    public final int endIndex;

    public DigitParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    // Parses the decimal digits in [start, end); null if there are none or the value exceeds Integer.MAX_VALUE
    public static DigitParseResult parseDigits(int start, int end, String text) {
        long value = 0;
        if (start < end) {
            int index = start;
            while (true) {
                if (index < end) {
                    char charAt = text.charAt(index);
                    if (charAt >= '0' && charAt <= '9') {
                        int digit = charAt - '0';
                        value = (value * 10) + digit;
                        // The value is checked after every digit, so the long never overflows.
                        // "2147483647" is accepted, while "2147483648" fails at its last digit.
                        if (value <= 2147483647L) {
                            index++;
                        } else {
                            return null;
                        }
                    } else {
                        // A non-digit shrinks end to its position, so endIndex is the first
                        // unparsed char. For example, "42a" parsed from 0 to 3 gives value 42 and
                        // endIndex 2.
                        end = index;
                        break;
                    }
                } else {
                    break;
                }
            }
            // Reached when the very first char is not a digit.
            if (end == start) {
                return null;
            }
            return new DigitParseResult(value, end);
        }
        return null;
    }
}
