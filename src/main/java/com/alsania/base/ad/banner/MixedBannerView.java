/*
 * Chooses one banner implementation at construction from AdSwitch, adds it as a child, and
 * forwards release to it.
 */
package com.alsania.base.ad.banner;

import android.content.Context;

import com.alsania.base.ad.config.AdSwitch;

public class MixedBannerView extends BaseBannerView {

	/**
	 * No initializer, so the value initView sets inside the superclass constructor survives; stays
	 * null when ads are disabled.
	 */
	private BaseBannerView adView;

	public MixedBannerView(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		if (!AdSwitch.isEnabled(getContext())) {
			return;
		}

		if (AdSwitch.isBaiduFirst()) {
			adView = new BaiduBannerAdView(getContext());
		} else {
			adView = new GdtBannerView(getContext());
		}

		addView(adView);
	}

	@Override
	public void release() {
		if (adView != null) {
			adView.release();
		}
	}
}
