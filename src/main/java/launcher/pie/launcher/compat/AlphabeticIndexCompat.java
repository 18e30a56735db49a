package launcher.pie.launcher.compat;

import android.content.Context;
import android.icu.text.AlphabeticIndex;

import java.util.Locale;

/**
 * The section (index letter) of a label in the device's locale, English letters added; labels
 * that fall in no letter's section go under "#".
 */
public class AlphabeticIndexCompat {
    private final AlphabeticIndex.ImmutableIndex mIndex;

    private AlphabeticIndexCompat(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        mIndex = new AlphabeticIndex(locale).addLabels(Locale.ENGLISH).buildImmutableIndex();
    }

    public static AlphabeticIndexCompat getInstance(Context context) {
        return new AlphabeticIndexCompat(context);
    }

    public String computeSectionName(CharSequence cs) {
        String s = cs == null ? "" : cs.toString().trim();
        AlphabeticIndex.Bucket<Object> bucket = mIndex.getBucket(mIndex.getBucketIndex(s));
        if (bucket.getLabelType() != AlphabeticIndex.Bucket.LabelType.NORMAL) {
            return "#";
        }
        return bucket.getLabel();
    }
}
