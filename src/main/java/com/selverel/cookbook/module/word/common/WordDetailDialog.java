/*
 * Shows a word's detail view in a dialog. Either of the view's two actions closes the dialog. When
 * the dialog is dismissed, the listener is told whether the word's collect state differs from its
 * state when the dialog opened, and then that the dialog closed.
 */
package com.selverel.cookbook.module.word.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;

/**
 * A word's detail card in a dialog; on closing, the listener hears of it and of a changed collect state.
 */
public class WordDetailDialog extends Dialog {
    private final Word word;
    private Listener listener;

    public WordDetailDialog(Context context, final Word word) {
        super(context);
        this.word = word;
        // The collect state is read once, before any change can happen, as the baseline for the
        // comparison made on dismiss.
        final boolean collected = WordDao.isCollected(word);
        WordDetailView detailView = new WordDetailView(context);
        detailView.setWord(word);
        detailView.setOnWordDetailListener(new WordDetailView.OnWordDetailListener() {
            @Override
            public void onEasy(Word word) {
                dismiss();
            }

            @Override
            public void onContinue(Word word) {
                dismiss();
            }
        });
        setContentView(detailView);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The listener is read at dismiss time, so it may be set after construction. With
                // none set, neither notification is sent.
                if (listener == null) {
                    return;
                }
                // Reads the stored row again. If the user collected and then uncollected the word,
                // the states match and no change is reported. onCollectChanged always comes before
                // onDismiss.
                if (collected != WordDao.isCollected(word)) {
                    listener.onCollectChanged(word);
                }
                listener.onDismiss(word);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDismiss(Word word);

        void onCollectChanged(Word word);
    }
}
