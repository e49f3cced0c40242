package com.alsania.base.sdk;

import android.content.Context;

/**
 * Starts the third-party SDKs at launch. The share, ad and analytics SDKs are plain stand-ins here,
 * with nothing to start.
 */
public class SdkInitializer {

    public static void init(Context context) {
    }
}
