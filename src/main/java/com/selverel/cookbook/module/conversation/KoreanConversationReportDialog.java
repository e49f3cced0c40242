/*
 * Collects an error description for one sentence and checks it before building a
 * KrConversationReport. The caller sets the sentence id with setSentenceId. onCreate binds the
 * text field and registers this dialog as the listener for both buttons. submit stops with a toast
 * when the id or the description is empty. Because setCancelable(false) ignores the back key and
 * outside taps, closing goes through the cancel button.
 */
package com.selverel.cookbook.module.conversation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.kakakorea.word.R;
import com.alsania.base.common.utils.ToastUtils;

public class KoreanConversationReportDialog extends Dialog implements View.OnClickListener {
    private EditText descInput;
    /**
     * Must be set before submit runs; null or empty makes submit show a toast and stop.
     */
    private String sentenceId;

    public KoreanConversationReportDialog(Context context) {
        super(context);
    }

    private void submit() {
        // The id is checked before the text is read, so a missing id is reported even when a
        // description was typed.
        if (TextUtils.isEmpty(sentenceId)) {
            ToastUtils.show(getContext(), "不存在该句子！");
            return;
        }
        String desc = descInput.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show(getContext(), "请简单描述下错误~");
            return;
        }

        // The report starts with state 0 and carries the sentence id and the typed description.
        KrConversationReport data = new KrConversationReport();
        data.setState(0);
        data.setId(sentenceId);
        data.setDesc(desc);
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_report_btn_submit:
                submit();
                break;
            case R.id.error_report_btn_cancel:
                cancel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error_report);
        // Back key and outside touches no longer close the dialog.
        setCancelable(false);
        descInput = (EditText) findViewById(R.id.error_report_edt_desc);
        TextView title = (TextView) findViewById(R.id.error_report_txt_title);
        title.setText("句子报错");

        findViewById(R.id.error_report_btn_submit).setOnClickListener(this);
        findViewById(R.id.error_report_btn_cancel).setOnClickListener(this);
    }
}
