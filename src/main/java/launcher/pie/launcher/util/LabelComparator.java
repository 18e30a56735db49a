package launcher.pie.launcher.util;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders labels as the locale sorts them, those that start with a letter before the others.
 */
public class LabelComparator implements Comparator<String> {
    private final Collator mCollator = Collator.getInstance();

    @Override
    public int compare(String titleA, String titleB) {
        boolean aStartsWithLetter = titleA.length() > 0 && Character.isLetter(titleA.codePointAt(0));
        boolean bStartsWithLetter = titleB.length() > 0 && Character.isLetter(titleB.codePointAt(0));
        if (aStartsWithLetter != bStartsWithLetter) {
            return aStartsWithLetter ? -1 : 1;
        }
        return mCollator.compare(titleA, titleB);
    }
}
