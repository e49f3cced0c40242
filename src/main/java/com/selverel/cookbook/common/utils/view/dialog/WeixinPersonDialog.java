/*
 * Same pattern as the general account dialog, but it inflates dialog_weixin_person, loads the QR
 * image from the ConfigManager key "personSpreadImage", and copies a different fixed account
 * string with the tips_weixin_person_copy toast. All work happens in onCreate.
 */
package com.selverel.cookbook.common.utils.view.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.kakakorea.word.R;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.config.ConfigManager;
import com.alsania.base.image.ImageLoader;

public class WeixinPersonDialog extends Dialog {
    public WeixinPersonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_weixin_person);
        // These view ids are the same ones WeixinDialog uses, looked up here in the
        // dialog_weixin_person layout. That layout must define them, or findViewById returns null
        // and the calls on the result fail.
        findViewById(R.id.dialog_weixin_btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("example_wechat_person");
                ToastUtils.show(getContext(),getContext().getString(R.string.tips_weixin_person_copy));
            }
        });
        ImageView qrCode = (ImageView)findViewById(R.id.dialog_weixin_img_qr_code);
        String imageUrl = ConfigManager.getValue("personSpreadImage");
        // A square 210 dp target converted to screen pixels for ImageLoader.
        int w = DensityUtil.dip2px(getContext(),210);
        int h = DensityUtil.dip2px(getContext(),210);
        ImageLoader.display(getContext(),qrCode,imageUrl,w,h);
    }
}
