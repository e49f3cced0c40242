/*
 * Untitled, non-cancelable dialog that shows an optional text message in its own layout;
 * setMessage must be called before the dialog is first created, since onCreate reads the field
 * only once.
 */
package com.alsania.base.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.alsania.base.AppResources;

public class MyProgressDialog extends Dialog {

	private String message;

	public MyProgressDialog(Context context) {
		super(context);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(AppResources.Layout.dialog_my_progress);

		setCancelable(false);

		TextView messageView = (TextView) findViewById(AppResources.Id.my_progress_txt_message);

		// Null or digits-only messages leave the layout's default text unchanged.
		if (message != null && !TextUtils.isDigitsOnly(message)) {
			messageView.setText(message);
		}
	}
}
