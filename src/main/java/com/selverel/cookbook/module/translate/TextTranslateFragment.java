/*
 * Provides the text translation screen: the user types text, picks a direction and taps translate,
 * and the result appears in a card that can be copied, shared or spoken aloud. Each result goes to
 * the front of a persisted history list; a repeated input with the same source language is served
 * from that list without a new request, and the entries can be restored, copied, shared or
 * deleted. Requests and voice downloads run as RxJava subscriptions held in fields, so a new
 * request cancels the older one and onDestroy cancels both. Spoken audio is cached in files named
 * by an MD5 of text plus source language, and cached files are played directly.
 */
package com.selverel.cookbook.module.translate;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.ad.AdConfig;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.banner.BaseBannerView;
import com.alsania.base.ad.banner.MixedBannerView;
import com.alsania.base.common.cache.CacheList;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.Md5Utils;
import com.alsania.base.common.util.StorageUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.recycler.MyRecyclerView;
import com.alsania.base.share.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.ispeech.SpeechSynthesis;
import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class TextTranslateFragment extends BaseFragment implements View.OnClickListener {
    private EditText sourceEdit;
    private TextView resultText;
    private View dstCard;
    private View clearButton;
    private TextView languageLabel;
    private BaseBannerView bannerView;
    /**
     * Both start empty and are set by initData, and later by restoreEntry or the language dialog;
     * whatever they hold when a request starts is what that request uses.
     */
    private String fromLang = "";
    private String toLang = "";
    /**
     * Newest entry is at index 0; the adapter is built on this same list, so changes made here
     * appear after notifyDataSetChanged.
     */
    private List<TextTranslateEntity> historyList;
    private TextTranslateHistoryAdapter historyAdapter;
    private View historyLayout;
    private LanguageSelectedDialog languageDialog;
    private AnimationDrawable playAnimation;
    private TextView playButton;
    private TextView tipsText;

    private Subscriber<TextTranslateEntity> translateSubscription;
    private Subscriber<String> voiceSubscription;

    public static Fragment newInstance() {
        Fragment fragment = new TextTranslateFragment();
        return fragment;
    }

    /**
     * Returns the absolute path of a readable cached voice file for this text and the current
     * fromLang, or "" when the directory cannot be made or no readable file exists; callers treat
     * "" as a cache miss.
     */
    private String getVoiceCachePath(String text) {
        File voiceCacheDir = new File(
                StorageUtils.getCacheDir(getContext(), "kakakorean", true),
                "translate");
        if (!voiceCacheDir.exists()) {
            if (!voiceCacheDir.mkdir()) {
                return "";
            }
        }
        // The name must match the one the download writes in playResultVoice, or cached audio
        // would never be found.
        File voiceFile = new File(voiceCacheDir, Md5Utils.md5(text + fromLang));
        if (voiceFile.exists() && voiceFile.exists()) {
            if (voiceFile.canRead()) {
                return voiceFile.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * position is captured at long-click time and used for every action, so the dialog's actions
     * act on the entry at that index.
     */
    private void showHistoryActionDialog(final int position) {
        final TextTranslateHistoryActionDialog dialog = new TextTranslateHistoryActionDialog(getContext(),
                R.style.VoiceTranslateActionDialog);
        dialog.setListener(new TextTranslateHistoryActionDialog.ActionListener() {
            @Override
            public void onShare() {
                dialog.dismiss();
                TextTranslateEntity result = historyAdapter.getItem(position);
                ShareUtil.share(getActivity(),
                        getString(R.string.select_share_type),
                        result.getResult().get(0).getDst(),
                        "",
                        "");
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                historyAdapter.remove(position);
                historyAdapter.notifyDataSetChanged();
                if (historyList.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCopy() {
                dialog.dismiss();
                TextTranslateEntity result = historyAdapter.getItem(position);
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(result.getResult().get(0).getDst());
                ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
            }

            @Override
            public void onClear() {
                dialog.dismiss();
                // Removing from the last index down keeps each remaining index valid; removing
                // upward would skip entries as they shift.
                for (int i = historyList.size() - 1; i >= 0; i--) {
                    historyAdapter.remove(i);
                }
                historyAdapter.notifyDataSetChanged();
                if (historyList.isEmpty()) {
                    historyLayout.setVisibility(View.GONE);
                }
            }


        });
        dialog.show();
    }

    private void initViews(View view) {
        initTextViews(view);
        initHistoryList(view);
        initBanner(view);
    }

    /**
     * Refills the input and result card from a history entry, puts the cursor at the end of the
     * text, and restores the language label and codes matching the entry's source code.
     */
    private void restoreEntry(TextTranslateEntity entity) {
        dstCard.setVisibility(View.VISIBLE);
        sourceEdit.setText(entity.getResult().get(0).getSrc());
        showResult(entity);
        sourceEdit.setSelection(sourceEdit.getText().toString().length());
        if (entity.getFrom().equals(getString(R.string.translate_auto))) {
            languageLabel.setText(getString(R.string.translate_label_auto));
            fromLang = getString(R.string.translate_auto);
        } else if (entity.getFrom().equals(getString(R.string.translate_src))) {
            languageLabel.setText(getString(R.string.translate_label_zh_to_dst));
            fromLang = entity.getFrom();
        } else if (entity.getFrom().equals(getString(R.string.translate_dst))) {
            languageLabel.setText(getString(R.string.translate_label_dst_to_zh));
            fromLang = entity.getFrom();
        } else {
            historyList.remove(entity);
            historyList.add(0, entity);
            historyAdapter.notifyDataSetChanged();
            return;
        }
        // toLang is taken from the entry only for the three known source codes.
        toLang = entity.getTo();
        // Removing and re-inserting at 0 marks the entry as most recent; for example [A, B, C]
        // with C clicked becomes [C, A, B].
        historyList.remove(entity);
        historyList.add(0, entity);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before initViews, since initTextViews reads historyList's size and initHistoryList
     * hands the list to the adapter; onCreateView keeps that order.
     */
    private void initData() {
        // The history is loaded from a CacheList under the key text_translate_history, so it
        // persists across screens.
        historyList = new CacheList<>(getContext(), "text_translate_history", 100);
        fromLang = getString(R.string.translate_src);
        toLang = getString(R.string.translate_dst);
    }

    private void initHistoryList(View view) {
        MyRecyclerView recyclerView = (MyRecyclerView) view.findViewById(R.id.text_translate_list_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new TextTranslateHistoryAdapter(getContext(), historyList);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                restoreEntry(historyAdapter.getItem(position));
            }
        });
        historyAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                showHistoryActionDialog(position);
                return true;
            }
        });

    }

    /**
     * The check drops a result that arrives after the host activity is gone or finishing, so no
     * views of a dead screen are touched.
     */
    private void onTranslateSuccess(TextTranslateEntity entity) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dstCard.setVisibility(View.VISIBLE);
        showResult(entity);
        // Drops at most one older entry that has the same source text and the current fromLang
        // before inserting the new one at 0, so the history holds no duplicate for that pair; e.g.
        // [X, Y] translating Y again yields [Y', X].
        for (int i = historyList.size() - 1; i >= 0; i--) {
            String src = entity.getResult().get(0).getSrc();
            if (historyList.get(i).getResult().get(0).getSrc().equals(src) &&
                    historyList.get(i).getFrom().equals(fromLang)
                    ) {
                historyList.remove(i);
                break;
            }
        }
        historyLayout.setVisibility(View.VISIBLE);
        historyList.add(0, entity);
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * The play button's background must be an AnimationDrawable for this cast; the animation runs
     * until stopPlayAnimation is called.
     */
    private void playVoice(String path) {
        tipsText.setText("");
        playAnimation = (AnimationDrawable) playButton.getBackground();
        playAnimation.start();
        AudioPlayer.getInstance().play(path);
    }

    /**
     * Stops the animation and resets it to its first frame; a no-op before any playback has
     * started.
     */
    private void stopPlayAnimation() {
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation.selectDrawable(0);
        }
    }

    private void initTextViews(View view) {
        sourceEdit = (EditText) view.findViewById(R.id.text_translate_edt_src);
        resultText = (TextView) view.findViewById(R.id.text_translate_txt_dst);
        dstCard = view.findViewById(R.id.text_translate_card_dst);
        clearButton = view.findViewById(R.id.text_translate_txt_clear);
        languageLabel = (TextView) view.findViewById(R.id.text_translate_txt_language);
        sourceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the input, by typing or by clearInput, hides both the clear button and
                // the result card.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearButton.setVisibility(View.GONE);
                    dstCard.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);
        languageLabel.setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_translate).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_copy).setOnClickListener(this);
        view.findViewById(R.id.text_translate_txt_dst_share).setOnClickListener(this);
        historyLayout = view.findViewById(R.id.text_translate_layout_history);
        if (historyList.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
        }
        playButton = (TextView) view.findViewById(R.id.text_translate_txt_dst_play);
        playButton.setOnClickListener(this);
        // Sets a completion listener on the shared player so the play animation stops when the
        // audio ends.
        AudioPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayAnimation();
            }
        });
        tipsText = (TextView) view.findViewById(R.id.text_translate_txt_dst_tips);
        dstCard.setOnClickListener(this);
    }

    private void showResult(TextTranslateEntity entity) {
        // Only the first result item is shown; the other methods in this class likewise read only
        // get(0).
        resultText.setText(entity.getResult().get(0).getDst());
        resultText.setVisibility(View.VISIBLE);
    }

    private void translate(String text) {
        // Cancels any earlier request first so a slow older response cannot overwrite the newer
        // one.
        cancelTranslate();
        translateSubscription = new Subscriber<TextTranslateEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                resultText.setVisibility(View.VISIBLE);
                // An error shows a failure hint in the result view rather than a toast, and adds
                // nothing to the history.
                resultText.setHint(getString(R.string.translate_error));
            }

            @Override
            public void onNext(TextTranslateEntity entity) {
                onTranslateSuccess(entity);
            }
        };
        // deliver the result on the main thread
        TranslateApi.translate(text, fromLang, toLang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translateSubscription);
    }

    /**
     * Speaks the current result text: it cancels any earlier voice download and resets the
     * animation, rejects text over 50 characters with a toast, plays a cached file when one
     * exists, and otherwise downloads the audio on an IO thread, writes it to the cache and then
     * plays it.
     */
    private void playResultVoice() {
        final String text = resultText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (voiceSubscription != null && !voiceSubscription.isUnsubscribed()) {
            voiceSubscription.unsubscribe();
        }
        stopPlayAnimation();
        // The length check comes after the cancel and reset, so an over-long request still stops
        // the previous one.
        if (text.length() > 50) {
            ToastUtils.show(getContext(), "翻译结果超过50个字符不支持发音~");
            return;
        }

        String path = getVoiceCachePath(text);
        if (!TextUtils.isEmpty(path)) {
            playVoice(path);
            return;
        }

        // A loading tip shows until playVoice clears it or the subscriber replaces it with the
        // failure text.
        tipsText.setText(getString(R.string.voice_loading));
        Observable<String> voiceObservable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File voiceCacheDir = new File(
                        StorageUtils.getCacheDir(getContext(), "kakakorean", true),
                        "translate");
                if (!voiceCacheDir.exists()) {
                    if (!voiceCacheDir.mkdir()) {
                        subscriber.onError(new Throwable("Save to local fail"));
                        return;
                    }
                }
                try {
                    // The voice is chosen from fromLang: when the source is translate_dst the
                    // Chinese female voice is used, otherwise (including auto) the Korean female
                    // voice.
                    String voiceId = fromLang.equals(getString(R.string.translate_dst)) ? "chchinesefemale" : "krkoreanfemale";
                    SpeechSynthesis speechSynthesis = SpeechSynthesis.getInstance(getActivity());
                    speechSynthesis.getTTSEngine().setVoice(voiceId);
                    speechSynthesis.setStreamType(AudioManager.STREAM_MUSIC);
                    byte[] audioData = speechSynthesis.downloadByteArray(text);
                    if (audioData == null) {
                        subscriber.onError(new Throwable("Fail to get voice"));
                        return;
                    }
                    // Written under the same MD5 name that getVoiceCachePath checks, so the next
                    // play of this text with this source language skips the download.
                    File voiceFile = new File(voiceCacheDir, Md5Utils.md5(text + fromLang));
                    FileOutputStream outputStream = new FileOutputStream(voiceFile);
                    outputStream.write(audioData);
                    outputStream.close();
                    subscriber.onNext(voiceFile.getAbsolutePath());
                    subscriber.onCompleted();
                } catch (BusyException e) {
                    subscriber.onError(new Throwable("SDK is busy"));
                } catch (InvalidApiKeyException e) {
                    subscriber.onError(new Throwable("Invalid API key"));
                } catch (NoNetworkException e) {
                    subscriber.onError(new Throwable("Network is not available"));
                } catch (IOException e) {
                    subscriber.onError(new Throwable("Save to local fail"));
                }
            }
        });
        voiceSubscription = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("TextTranslateFragment", e.getMessage());
                tipsText.setText(getString(R.string.voice_load_fail));
            }

            @Override
            public void onNext(String s) {
                // An empty path also counts as failure.
                if (!TextUtils.isEmpty(s)) {
                    playVoice(s);
                } else {
                    tipsText.setText(getString(R.string.voice_load_fail));
                }
            }
        };
        // download on a background scheduler, deliver on the main thread
        voiceObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voiceSubscription);
    }


    /**
     * When banners are disabled, bannerView stays null, and onDestroy checks for that before
     * releasing it.
     */
    private void initBanner(View view) {
        if (!AdConfig.isBannerEnabled()) {
            return;
        }
        FrameLayout bannerLayout = (FrameLayout) view.findViewById(R.id.text_translate_layout_banner_ad);
        bannerView = new MixedBannerView(getActivity());
        bannerLayout.addView(bannerView);
    }

    private void shareResult() {
        String text = resultText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ShareUtil.share(getActivity(),
                getString(R.string.share_translate_result),
                text,
                "",
                ""
        );
    }

    /**
     * Clearing the text also triggers the TextWatcher, and the keyboard is reopened so the user
     * can type new input straight away.
     */
    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        dstCard.setVisibility(View.GONE);
        sourceEdit.setText("");
        KeyboardUtils.showKeyboard(getActivity());
    }

    /**
     * The dialog is created and positioned once, then reused; it is placed at the top-left with x
     * and y offsets taken from dimension resources.
     */
    private void showLanguageDialog() {
        if (languageDialog == null) {
            languageDialog = new LanguageSelectedDialog(getActivity(),
                    R.style.LanguageSelectedDialog);
            Window window = languageDialog.getWindow();
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = (int) getActivity().getResources().getDimension(R.dimen.activity_horizontal_margin);
            params.y = (int) getActivity().getResources().getDimension(R.dimen.language_selected_dialog_y);
            window.setAttributes(params);
            languageDialog.setListener(new LanguageSelectedDialog.LanguageSelectedListener() {
                @Override
                public void onLanguageSelected(String label, String from, String to) {
                    // The new codes apply only to the next translation, and they also change the
                    // voice choice and cache key for later playback.
                    languageLabel.setText(label);
                    fromLang = from;
                    toLang = to;
                }
            });
        }

        languageDialog.show();
    }

    private void copyResult() {
        String text = resultText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.show(getActivity(), getString(R.string.translate_result_copy_tips));
    }

    /**
     * Translates the input: it stops any voice download and playback, hides the keyboard, shows a
     * waiting hint in an empty result card, and cancels any running request before looking in the
     * history.
     */
    private void translateInput() {
        String text = sourceEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (voiceSubscription != null && !voiceSubscription.isUnsubscribed()) {
            voiceSubscription.unsubscribe();
        }
        resetVoice();
        KeyboardUtils.hideKeyboard(getActivity());
        resultText.setVisibility(View.VISIBLE);
        resultText.setHint(getString(R.string.translate_waiting));
        resultText.setText("");
        dstCard.setVisibility(View.VISIBLE);
        cancelTranslate();
        // A history hit with the same text and current fromLang is shown at once and moved to the
        // front with no request; e.g. typing "hello" again under the same direction reuses the
        // stored entry.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            if (historyList.get(i).getResult().get(0).getSrc().equals(text) &&
                    historyList.get(i).getFrom().equals(fromLang)) {
                TextTranslateEntity entity = historyList.get(i);
                showResult(entity);
                historyList.remove(i);
                historyList.add(0, entity);
                historyAdapter.notifyDataSetChanged();
                return;
            }
        }
        translate(text);
    }

    private void resetVoice() {
        tipsText.setText("");
        AudioPlayer.getInstance().stop();
        stopPlayAnimation();
    }

    private void cancelTranslate() {
        if (translateSubscription != null && !translateSubscription.isUnsubscribed()) {
            translateSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_translate_txt_translate:
                translateInput();
                break;
            case R.id.text_translate_txt_language:
                showLanguageDialog();
                break;
            case R.id.text_translate_txt_dst_copy:
                copyResult();
                break;
            case R.id.text_translate_txt_clear:
                clearInput();
                break;
            case R.id.text_translate_txt_dst_share:
                shareResult();
                break;
            case R.id.text_translate_txt_dst_play:
                playResultVoice();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_translate, container, false);
        initData();
        initViews(view);
        return view;
    }

    /**
     * Releases the banner and the shared audio player and cancels both subscriptions, so no
     * callback updates views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.release();
        }
        AudioPlayer.getInstance().release();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().clear();
        if (voiceSubscription != null && !voiceSubscription.isUnsubscribed()) {
            voiceSubscription.unsubscribe();
        }
        cancelTranslate();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops audio and the animation when the screen leaves the foreground; playback does not
        // resume when the screen returns.
        AudioPlayer.getInstance().stop();
        stopPlayAnimation();
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }
}
