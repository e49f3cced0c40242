/*
 * Banner base layout whose constructor calls initView before any subclass field initializers or
 * constructor bodies run.
 */
package com.alsania.base.ad.banner;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseBannerView extends RelativeLayout {

	public BaseBannerView(Context context) {
		super(context);
		initView();
	}

	public abstract void initView();

	public abstract void release();

}
