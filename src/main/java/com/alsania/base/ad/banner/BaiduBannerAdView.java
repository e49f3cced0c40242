/*
 * Banner picked by MixedBannerView when AdSwitch.isBaiduFirst() holds; initView and release are
 * empty.
 */
package com.alsania.base.ad.banner;

import android.content.Context;

public class BaiduBannerAdView extends BaseBannerView{

	public BaiduBannerAdView(Context context) {
		super(context);
	}

	@Override
	public void initView() {
	}

	@Override
	public void release() {
	}
}
