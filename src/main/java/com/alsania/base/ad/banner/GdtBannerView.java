/*
 * Banner picked by MixedBannerView when AdSwitch does not prefer Baidu; both hooks are empty.
 */
package com.alsania.base.ad.banner;

import android.content.Context;

public class GdtBannerView extends BaseBannerView {
	public GdtBannerView(Context context) {
		super(context);
	}

	@Override
	public void initView() {

	}

	@Override
	public void release() {

	}
}
