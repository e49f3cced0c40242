/*
 * A non-cancelable consent dialog showing a sentence with two tappable, colored links that open
 * the user agreement and privacy policy pages, plus agree and disagree controls. Either control
 * dismisses the dialog first and then reports the choice to the AgreementListener set through
 * setListener. With no listener set, the controls do nothing, and because the dialog cannot be
 * cancelled it then stays on screen.
 */
package com.selverel.cookbook.common.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.kakakorea.word.R;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.web.WebPageOpener;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {
    private AgreementListener listener;
    public UserAgreementDialog(Context context) {
        super(context);
    }


    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(listener==null){
            return;
        }
        switch (v.getId()){
            case R.id.user_agreement_btn_agree:{
                // The dialog is already dismissed when the listener callback runs.
                dismiss();
                listener.onAgree();
                break;
            }
            case R.id.user_agreement_txt_disagree:{
                dismiss();
                listener.onDisagree();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_user_agreement);
        findViewById(R.id.user_agreement_btn_agree).setOnClickListener(this);
        findViewById(R.id.user_agreement_txt_disagree).setOnClickListener(this);
        TextView txtPrivacy = findViewById(R.id.user_agreement_txt_privacy);
        int color = getContext().getResources().getColor(R.color.colorPrimary);
        // Span offsets count characters of this sentence: 19 to 25 (end exclusive) covers the
        // first bracketed title including both brackets, and 26 to 32 covers the second. Any edit
        // to the wording must shift these offsets to match.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("为了更好的保障您的个人权益，请认真阅读《用户协议》、《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。");
        spannableBuilder.setSpan(new LinkSpan(ApiUrls.userAgreementUrl()),19,25, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new LinkSpan(ApiUrls.privacyPolicyUrl()),26,32, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Link color comes from these spans, because LinkSpan.updateDrawState does not apply the
        // default link color.
        spannableBuilder.setSpan(new ForegroundColorSpan(color),19,25,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(color),26,32,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new UnderlineSpan(),19,25,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new UnderlineSpan(),26,32,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it
        // LinkSpan.onClick would never fire.
        txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        txtPrivacy.setText(spannableBuilder);

    }

    /**
     * Receives the user's choice; each method runs after the dialog has been dismissed.
     */
    public interface AgreementListener{
        void onAgree();
        void onDisagree();
    }


    /**
     * An inner, non-static class, so onClick can open the page with the enclosing dialog's
     * context.
     */
    class LinkSpan extends ClickableSpan{
        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            WebPageOpener.open(getContext(),url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Skips the super call, so the ClickableSpan default styling of link color and
            // underline is not applied here.
            ds.setUnderlineText(false);
        }
    }
}
