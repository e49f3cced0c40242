/*
 * Shows a QR code image whose URL comes from the ConfigManager key "weixinCommon". A button copies
 * a fixed account string to the clipboard and toasts the tips_weixin_copy string resource.
 * Everything is set up in onCreate after the title bar is removed.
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

public class WeixinDialog extends Dialog {
    public WeixinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_weixin);
        findViewById(R.id.dialog_weixin_btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is a literal, unlike the QR image URL, which is read from
                // configuration.
                cmb.setText("example_wechat_account");
                ToastUtils.show(getContext(),getContext().getString(R.string.tips_weixin_copy));
            }
        });
        ImageView qrCode = (ImageView)findViewById(R.id.dialog_weixin_img_qr_code);
        String imageUrl = ConfigManager.getValue("weixinCommon");
        // A square 210 dp target, converted to pixels for the screen and passed to ImageLoader as
        // the requested size.
        int w = DensityUtil.dip2px(getContext(),210);
        int h = DensityUtil.dip2px(getContext(),210);
        ImageLoader.display(getContext(),qrCode,imageUrl,w,h);
    }
}
