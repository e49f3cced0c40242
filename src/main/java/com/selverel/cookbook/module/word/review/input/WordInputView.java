/*
 * Makes a text view act as its own editor. It reports itself as a text editor and returns a custom
 * input connection, so keyboard commits pass a Hangul check and then go to appendText. appendText
 * colours each new character by comparing it with the target character at the same position. Text
 * never grows past the target length. Once the text equals the target, typing and deleting are
 * refused and the listener fires, until setTargetWord resets the view for the next word.
 */
package com.selverel.cookbook.module.word.review.input;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.selverel.cookbook.common.utils.HangulValidator;
import com.kakakorea.word.R;
import com.alsania.base.common.utils.ToastUtils;

/**
 * 通过软键盘输入单词，并逐字与目标单词比对标色的文本框
 */
public class WordInputView extends AppCompatTextView implements GestureDetector.OnDoubleTapListener{
    private WordCompleteListener wordCompleteListener;
    /**
     * Used until setTargetWord is called.
     */
    private String targetWord = "中国人";
    /**
     * Set when the typed text equals the target; cleared only by setTargetWord.
     */
    private boolean completed = false;

    public WordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable in touch mode, so a soft keyboard can attach to this view.
        setFocusableInTouchMode(true);
        setFocusable(true);
        requestFocus();
        setBackgroundResource(R.drawable.bg_voice_hwr_word);
    }

    public void appendText(CharSequence text, boolean vh) {
        if (completed) {
            ToastUtils.show(getContext(), "已输入正确单词~");
            return;
        }

        CharSequence editText = getText();

        // A full-length text is refused even when it is wrong; the user must delete first.
        if (editText.length() == targetWord.length()) {
            ToastUtils.show(getContext(), "请删除字符后再输入~");
            return;
        }

        // Cuts the commit to fit. With a target of 3 characters, 2 already typed and 2 committed,
        // only the first committed character is kept.
        if(editText.length() + text.length() > targetWord.length()) {
            text = text.subSequence(0, targetWord.length() - editText.length());
        }

        SpannableStringBuilder controlText = new SpannableStringBuilder(editText);
        SpannableString sp;
        ForegroundColorSpan fcs;
        // Compares each new character with targetWord at the index it will occupy. A match gets
        // the primary colour and a mismatch the dark red colour.
        for (int i = 0; i < text.length(); i++) {
            char cha = text.charAt(i);

            //判断对错
            if (String.valueOf(cha).equals(String.valueOf(targetWord.charAt(editText.length() + i)))) {
                sp = new SpannableString(String.valueOf(cha));
                fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            } else {
                sp = new SpannableString(String.valueOf(cha));
                fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDarkRed));
            }

            sp.setSpan(fcs, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            controlText.append(sp);
        }

        setText(controlText);

        // Compares only the characters, not their colours. A wrong character keeps this false
        // until it is deleted and retyped.
        if(String.valueOf(controlText).equals(targetWord)) {
            completed = true;

            if(wordCompleteListener != null) {
                wordCompleteListener.onWordCompleted();
            }
        }
    }

    public void setTargetWord(String word) {
        setText("");
        // The target is stored as the hint with a transparent colour, so it stays invisible.
        setHint(word);
        setHintTextColor(getResources().getColor(android.R.color.transparent));

        this.targetWord = word;
        this.completed = false;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // No suggestions are requested, so commits arrive as typed.
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new WordInputConnection(this, true);
    }

    private class WordInputConnection extends BaseInputConnection {
        WordInputView inputView;

        public WordInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);

            inputView = (WordInputView) targetView;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Rejects empty text, and text that fails the Hangul check after spaces and slashes
            // are removed, unless the text is exactly a space or a slash. Returning true reports
            // the commit as handled, so the base editor inserts nothing.
            if(TextUtils.isEmpty(text)
                    || (!HangulValidator.isHangul(String.valueOf(text).replaceAll(" ", "").replaceAll("/","")) && !String.valueOf(text).equals(" ") && !String.valueOf(text).equals("/"))) {
                ToastUtils.show(getContext(), "请输入韩文~");
                return true;
            }

            // A lone space is kept as is, since trimming would make it empty; other text is
            // trimmed.
            if (String.valueOf(text).equals(" ")) {
                inputView.appendText(String.valueOf(text), true);
            } else {
                inputView.appendText(String.valueOf(text).trim(), true);
            }
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the delete key is handled here; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            CharSequence text = getText();

            if(TextUtils.isEmpty(text)) {
                ToastUtils.show(getContext(), "请输入单词~");
                return true;
            }

            if (completed) {
                ToastUtils.show(getContext(), "已输入正确单词~");
                return true;
            }

            SpannableStringBuilder controlText = new SpannableStringBuilder(text);
            // Removes one character from the end; the remaining characters keep their colours.
            controlText.delete(controlText.length() - 1, controlText.length());
            setText(controlText);

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the touch. On finger-up it forces the soft keyboard open.
        super.onTouchEvent(event);

        if(event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Requests the keyboard for the root view and returns false, so the tap is not reported as
        // handled.
        View rootView = getRootView();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(rootView, InputMethodManager.SHOW_FORCED);

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnWordTextListener(WordCompleteListener wordCompleteListener) {
        this.wordCompleteListener = wordCompleteListener;
    }

    public interface WordCompleteListener {
        void onWordCompleted();
    }
}
