package com.dalrovio.ext;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdFlags;

@RunWith(RobolectricTestRunner.class)
public class BiddingHelperTest {
    private int shows;

    @After
    public void reset() {
        AdFlags.noSupportDevice = false;
    }

    @Test
    public void doesNothingWhenAdsAreNotSupported() {
        BiddingHelper helper = BiddingHelper.getInstance();
        AdFlags.noSupportDevice = true;
        helper.setListener(() -> shows++);
        helper.onAdOpened(new AdInfo("INTERSTITIAL"));
        assertEquals(0, shows);

        AdFlags.noSupportDevice = false;
        helper.setListener(() -> shows++);
        helper.onAdOpened(new AdInfo("INTERSTITIAL"));
        assertEquals(1, shows);
    }
}
