/*
 * Shows a dialog with four actions (copy, share, delete and clear) and forwards each tap to a
 * single ActionListener. onCreate inflates the layout and registers the dialog itself as the click
 * handler of the four views. onClick maps the clicked view id to a notify method, which calls the
 * matching listener method. setListener may be called before or after the dialog is shown; until
 * it is, taps do nothing.
 */
package com.selverel.cookbook.module.translate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kakakorea.word.R;

/**
 * 历史条目操作对话框
 */
public class TextTranslateHistoryActionDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setListener is called; every notify method checks it, so taps made with no
     * listener are ignored.
     */
    private ActionListener listener;

    public TextTranslateHistoryActionDialog(Context context) {
        super(context);
    }

    public TextTranslateHistoryActionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void notifyClear() {
        if (listener != null) {
            listener.onClear();
        }
    }

    private void notifyDelete() {
        if (listener != null) {
            listener.onDelete();
        }
    }

    private void notifyShare() {
        if (listener != null) {
            listener.onShare();
        }
    }

    private void notifyCopy() {
        if (listener != null) {
            listener.onCopy();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ids other than the four cases fall through silently, and no case dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_text_translate_history_txt_clear:
                notifyClear();
                break;
            case R.id.dialog_text_translate_history_txt_copy:
                notifyCopy();
                break;
            case R.id.dialog_text_translate_history_txt_delete:
                notifyDelete();
                break;
            case R.id.dialog_text_translate_history_txt_share:
                notifyShare();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_text_translate_history_action);

        findViewById(R.id.dialog_text_translate_history_txt_copy).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_share).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_delete).setOnClickListener(this);
        findViewById(R.id.dialog_text_translate_history_txt_clear).setOnClickListener(this);
    }

    /**
     * The callbacks carry no arguments, so the implementer must already hold whatever it needs to
     * act on.
     */
    public interface ActionListener {

        void onDelete();

        void onClear();

        void onCopy();

        void onShare();
    }
}
