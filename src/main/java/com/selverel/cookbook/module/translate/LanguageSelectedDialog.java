/*
 * A dialog with three clickable text views that let the user pick a translation direction:
 * automatic detection, source-to-target, or target-to-source. Each choice closes the dialog and
 * hands the listener a display label plus from and to language codes read from string resources.
 * onCreate binds the three views to this dialog's onClick, which sends each view id to its
 * matching select method.
 */
package com.selverel.cookbook.module.translate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kakakorea.word.R;

public class LanguageSelectedDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional; when it is null a click still closes the dialog but reports nothing.
     */
    private LanguageSelectedListener listener;


    public LanguageSelectedDialog(Context context) {
        super(context);
    }

    public LanguageSelectedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Auto mode passes translate_auto as the source and translate_dst as the target, so detection
     * only ever translates into the target language.
     */
    private void selectAuto() {
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        dismiss();
        if (listener != null) {
            listener.onLanguageSelected(
                    getContext().getString(R.string.translate_label_auto),
                    getContext().getString(R.string.translate_auto),
                    getContext().getString(R.string.translate_dst)
            );
        }
    }

    private void selectZhToDst() {
        dismiss();
        if (listener != null) {
            listener.onLanguageSelected(
                    getContext().getString(R.string.translate_label_zh_to_dst),
                    getContext().getString(R.string.translate_src),
                    getContext().getString(R.string.translate_dst)
            );
        }
    }

    /**
     * Same codes as selectZhToDst with from and to swapped, which reverses the direction.
     */
    private void selectDstToZh() {
        dismiss();
        if (listener != null) {
            listener.onLanguageSelected(
                    getContext().getString(R.string.translate_label_dst_to_zh),
                    getContext().getString(R.string.translate_dst),
                    getContext().getString(R.string.translate_src)
            );
        }
    }


    public void setListener(LanguageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // An id outside the three bound views falls through and does nothing.
        switch (view.getId()) {
            case R.id.language_selected_txt_auto:
                selectAuto();
                break;
            case R.id.language_selected_txt_zh_dst:
                selectZhToDst();
                break;
            case R.id.language_selected_txt_dst_zh:
                selectDstToZh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language_selected);
        findViewById(R.id.language_selected_txt_auto).setOnClickListener(this);
        findViewById(R.id.language_selected_txt_zh_dst).setOnClickListener(this);
        findViewById(R.id.language_selected_txt_dst_zh).setOnClickListener(this);
    }

    public interface LanguageSelectedListener {
        /**
         * label is display text for the caller's language button, while from and to are the codes
         * sent to the translation request.
         */
        void onLanguageSelected(String label, String from, String to);
    }
}
