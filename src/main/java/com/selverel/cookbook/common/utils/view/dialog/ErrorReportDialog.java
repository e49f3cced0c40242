/*
 * Collects a free-text error description for one word and posts it as JSON to the error report
 * endpoint. The caller must call setWordId before the user presses submit. onCreate wires both
 * buttons to onClick, which either runs submitReport or cancels the dialog. submitReport validates
 * the word id and the text, builds an ErrorReport, serializes it with Gson and posts it through
 * HttpClient. Only a successful response dismisses the dialog; on error the message is toasted and
 * the dialog stays open with the typed text kept.
 */
package com.selverel.cookbook.common.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selverel.cookbook.module.api.ApiUrls;
import com.selverel.cookbook.module.word.recite.ErrorReport;
import com.google.gson.Gson;
import com.kakakorea.word.R;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;

public class ErrorReportDialog extends Dialog implements View.OnClickListener{

    private EditText descInput;
    /**
     * Set through setWordId; a null or empty value blocks submission.
     */
    private String wordId;

    public ErrorReportDialog(Context context) {
        super(context);
    }

    /**
     * Checks run in order, first the word id and then the description; a failed check toasts a
     * prompt and returns before any request is made.
     */
    private void submitReport(){
        if(TextUtils.isEmpty(wordId)){
            ToastUtils.show(getContext(),"不存在该单词！");
            return;
        }
        // descInput is assigned in onCreate, so this runs only after the layout has been created,
        // which is always true when reached through the submit button.
        String desc = descInput.getText().toString();
        if(TextUtils.isEmpty(desc)){
            ToastUtils.show(getContext(),"请简单描述下错误~");
            return;
        }
        ErrorReport report = new ErrorReport();
        report.setState(0);
        report.setWordId(wordId);
        report.setDesc(desc);
        String param = new Gson().toJson(report);
        // The body is the Gson JSON string, and the second argument is passed as null. The
        // callbacks use this dialog's getContext() and dismiss().
        HttpClient.post(ApiUrls.ERROR_REPORT, null,param, new ResponseCallback<Void>() {
            @Override
            public void onError(ApiError error) {
                ToastUtils.show(getContext(), error.getMessage());
            }

            @Override
            public void onSuccess(Void result) {
                ToastUtils.show(getContext(),"感谢你的反馈，我们会尽快处理~");
                dismiss();
            }
        });
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.error_report_btn_submit:{
                submitReport();
                break;
            }

            case R.id.error_report_btn_cancel:{
                cancel();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error_report);
        // The back key and outside touches no longer close the dialog, so the user can leave only
        // through the cancel button or a successful submit.
        setCancelable(false);
        descInput = (EditText)findViewById(R.id.error_report_edt_desc);
        findViewById(R.id.error_report_btn_submit).setOnClickListener(this);
        findViewById(R.id.error_report_btn_cancel).setOnClickListener(this);
    }
}
