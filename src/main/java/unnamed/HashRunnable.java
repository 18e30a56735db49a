/*
 * Renders ViewHelpers.InfoText from the stored strings and flag, using the Composer2 passed as
 * first argument, and returns t55.a.
 */
package unnamed;

public final class HashRunnable implements TwoArgFunction {
    public final String flag;
    public final String test;
    public final boolean feature;

    /**
     * The leading int argument is not kept; the field named flag holds key, and test holds
     * loggedFlag.
     */
    public HashRunnable(int flag, String key, String loggedFlag, boolean resetOverride) {
        this.flag = key;
        this.test = loggedFlag;
        this.feature = resetOverride;
    }

    @Override
    public final Object invoke(Object result, Object i) {
        Composer2 composerR = (Composer2) result;
        ((Integer)i).getClass();
        int v = MiscUtils2.interleaveBits(1);
        String ctaLabel = this.flag;
        String supportEmail = this.test;
        boolean result2 = this.feature;
        ViewHelpers.InfoText(ctaLabel, supportEmail, result2, composerR, v);
        return t55.a;
    }
}
