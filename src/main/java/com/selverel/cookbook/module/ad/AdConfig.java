package com.selverel.cookbook.module.ad;

/**
 * Which screens show ads. The ad networks are plain stand-ins here: every ad place is off.
 */
public class AdConfig {

    public static boolean isAdEnabled() {
        return false;
    }

    public static boolean shouldShowAd() {
        return isAdEnabled();
    }

    public static boolean isBannerEnabled() {
        return isAdEnabled();
    }

    public static boolean isListBannerEnabled() {
        return isAdEnabled();
    }

    public static boolean isDetailBannerEnabled() {
        return isAdEnabled();
    }

    public static boolean isConversationAdEnabled() {
        return isAdEnabled();
    }

    public static boolean isFindRecommendAdEnabled() {
        return isAdEnabled();
    }
}
