// Stand-in for the app's banner ad view over the GDT/Baidu ad SDKs (not on Maven Central): no ad
// network here, so the banner stays an empty frame that takes no room.
package com.zenlazo.learn.app.ad

import android.content.Context
import android.widget.FrameLayout

class MixedBannerView(context: Context) : FrameLayout(context)
