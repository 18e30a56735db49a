/*
 * Wraps a Spannable so that reads go straight to it, while the first setSpan or removeSpan may
 * first swap it for a SpannableString copy. In that case the mutation lands on the copy and the
 * original is left unchanged. copyIfNeeded makes this decision once per wrapper, and the policy
 * class it uses depends on whether the SDK level is below 28. The stream methods delegate to
 * CharSequenceStreams and convert the result for java.util.stream callers.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
    /**
     * Turns true at the first mutating call and is never reset, so the copy policy is consulted at
     * most once.
     */
    public boolean copied;
    /**
     * Not final because copyIfNeeded may replace it; anyone holding the original object does not
     * see spans added after a copy.
     */
    public Spannable spannable;

    public CopyOnWriteSpannable(Spannable spannable) {
        this.copied = false;
        this.spannable = spannable;
    }

    // Replaces the wrapped spannable with a copy before its first modification, when the policy asks for it
    public final void copyIfNeeded() {
        Spannable spannable = this.spannable;
        // Both policy classes receive 28 at construction; only the class chosen depends on the
        // running SDK level.
        if (!this.copied && (Build.VERSION.SDK_INT < 28 ? new SpanCopyPolicy(28) : new PlatformSpanCopyPolicy(28)).shouldCopy(spannable)) {
            this.spannable = new SpannableString(spannable);
        }
        // Set even when no copy was made, so a policy that declines on the first write is not
        // asked again and later writes go to the original.
        this.copied = true;
    }

    @Override // android.text.Spannable
    public final void removeSpan(Object obj) {
        copyIfNeeded();
        this.spannable.removeSpan(obj);
    }

    @Override // android.text.Spannable
    public final void setSpan(Object obj, int i, int i2, int i3) {
        copyIfNeeded();
        this.spannable.setSpan(obj, i, i2, i3);
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        return this.spannable.charAt(i);
    }

    @Override // java.lang.CharSequence
    public IntStream chars() {
        return IntStream$Wrapper.convert(chars_2());
    }

    @Override // java.lang.CharSequence
    public IntStream codePoints() {
        return IntStream$Wrapper.convert(codePoints_2());
    }

    @Override // android.text.Spanned
    public final int getSpanEnd(Object obj) {
        return this.spannable.getSpanEnd(obj);
    }

    @Override // android.text.Spanned
    public final int getSpanFlags(Object obj) {
        return this.spannable.getSpanFlags(obj);
    }

    @Override // android.text.Spanned
    public final int getSpanStart(Object obj) {
        return this.spannable.getSpanStart(obj);
    }

    @Override // android.text.Spanned
    public final <T> T[] getSpans(int i, int i2, Class<T> cls) {
        // Unchecked cast; the runtime array type is whatever the wrapped spannable returns.
        return (T[]) this.spannable.getSpans(i, i2, cls);
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.spannable.length();
    }

    @Override // android.text.Spanned
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return this.spannable.nextSpanTransition(i, i2, cls);
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return this.spannable.subSequence(i, i2);
    }

    @Override
    public final String toString() {
        return this.spannable.toString();
    }

    public final j$.util.stream.IntStream chars_2() {
        return CharSequenceStreams.chars(this.spannable);
    }

    public final j$.util.stream.IntStream codePoints_2() {
        return CharSequenceStreams.codePoints(this.spannable);
    }

    /**
     * Leaves spannable null, so delegating calls such as length or charAt throw
     * NullPointerException until the field is assigned.
     */
    public CopyOnWriteSpannable() {
    }
}
