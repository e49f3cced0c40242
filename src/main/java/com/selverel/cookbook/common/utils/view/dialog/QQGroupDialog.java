/*
 * Shows a group number and its QR code image, read from ConfigManager under "qqGroupNumber" and
 * "qqGroupQrCode". A button copies the number to the clipboard and confirms with a toast. All
 * setup happens in onCreate, and the number is read from ConfigManager again on each copy click,
 * so a changed value is picked up.
 */
package com.selverel.cookbook.common.utils.view.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakakorea.word.R;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.config.ConfigManager;
import com.alsania.base.image.ImageLoader;

public class QQGroupDialog extends Dialog {


    public QQGroupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qq_group);
        findViewById(R.id.dialog_qq_group_btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older ClipboardManager.setText(CharSequence), which places plain text
                // on the clipboard.
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(ConfigManager.getValue("qqGroupNumber"));
                ToastUtils.show(getContext(),"QQ群号已复制到剪切板~");
            }
        });
        ImageView qrCode = (ImageView)findViewById(R.id.dialog_qq_group_img_qr_code);
        String imageUrl = ConfigManager.getValue("qqGroupQrCode");
        TextView txtGroupNumber = (TextView)findViewById(R.id.dialog_qq_group_txt_qq_number);
        txtGroupNumber.setText("QQ群号："+ConfigManager.getValue("qqGroupNumber"));
        // The target size of 210 by 287 dp is converted to pixels for the current screen and
        // passed to ImageLoader as the requested image size.
        int w = DensityUtil.dip2px(getContext(),210);
        int h = DensityUtil.dip2px(getContext(),287);
        ImageLoader.display(getContext(),qrCode,imageUrl,w,h);
    }
}
