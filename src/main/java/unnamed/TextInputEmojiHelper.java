/*
 * Keeps a TextView's transformation method and input filters wrapped or unwrapped according to an
 * enabled flag. When enabled, the transformation method is wrapped in wd1 unless it already is one
 * or is a PasswordTransformationMethod, and this helper's own nd1 filter is appended once. When
 * disabled, one wd1 layer is removed and every nd1 filter is dropped. setEnabled applies both
 * changes, while initEnabled touches only the transformation method, and only when its argument is
 * true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextInputEmojiHelper extends TaskRunner {
    public final TextView textView;
    public boolean enabled;
    public final nd1 inputFilter;

    public TextInputEmojiHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.inputFilter = new nd1(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void initEnabled(boolean z) {
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(wrapFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Returning an existing wrapper unchanged prevents nesting on repeated calls, and
            // password fields are left unwrapped.
            if (transformationMethod instanceof wd1) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new wd1(transformationMethod);
        }
        if (transformationMethod instanceof wd1) {
            // Unwraps a single level by returning the wrapper's field a.
            return ((wd1) transformationMethod).a;
        }
        return transformationMethod;
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        boolean z = this.enabled;
        nd1 emojiInputFilter = this.inputFilter;
        if (z) {
            // Identity check: the array is returned as it is if this helper's own filter is
            // already present, so enabling twice never adds it twice. A different nd1 instance
            // does not match.
            for (InputFilter inputFilter : inputFilterArr) {
                if (inputFilter == emojiInputFilter) {
                    return inputFilterArr;
                }
            }
            // For example, two existing filters give a new array of three with this helper's
            // filter last; the input array is not modified.
            InputFilter[] filtersWithEmojiFilter = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, filtersWithEmojiFilter, 0, inputFilterArr.length);
            filtersWithEmojiFilter[inputFilterArr.length] = emojiInputFilter;
            return filtersWithEmojiFilter;
        }
        // Records the position of every nd1 filter, including instances not created by this
        // helper, so that one copy pass can skip them.
        SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < inputFilterArr.length; i++) {
            InputFilter inputFilter2 = inputFilterArr[i];
            if (inputFilter2 instanceof nd1) {
                sparseArray.put(i, inputFilter2);
            }
        }
        // With no matches, the original array is returned without allocating a new one.
        if (sparseArray.size() == 0) {
            return inputFilterArr;
        }
        int length = inputFilterArr.length;
        // For example, filters [A, nd1, B] give a new array of size 2, [A, B], keeping their
        // order.
        InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            if (sparseArray.indexOfKey(i3) < 0) {
                inputFilterArr2[i2] = inputFilterArr[i3];
                i2++;
            }
        }
        return inputFilterArr2;
    }
}
