package com.selverel.cookbook.module.word.transfer;

import android.content.Context;

/**
 * Loads the ad shown on the recite/review transfer screens. The ad network is a plain stand-in:
 * no ad is ever loaded.
 */
public class TransferAdLoader {

    public static void init(Context context) {
    }

    /** The loaded ad: none, as no ad network is reached. */
    public static TransferAd getAd(Context context) {
        return null;
    }
}
