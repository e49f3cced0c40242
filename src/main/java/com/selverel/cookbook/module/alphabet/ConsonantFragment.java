/*
 * Shows the 19 basic consonants in a four-column grid and plays a letter's sound on tap. The voice
 * preference set by AlphabetFragment chooses a woman or man subfolder of the audio directory; when
 * the file is absent, a dialog offers to fetch the audio pack, about 1.21M by its message, through
 * AudioDownloader instead of playing.
 */
package com.selverel.cookbook.module.alphabet;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.selverel.cookbook.common.utils.AudioFileUtil;
import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.kakakorea.word.R;
import com.alsania.base.BaseFragment;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.util.PhoneticNames;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConsonantFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new ConsonantFragment();
    }

    private RecyclerView recyclerView;
    private LetterGridAdapter adapter;
    private List<String> letters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consonant, container, false);

        // initLetters must run first, because the adapter is built from the letters list.
        initLetters();
        initRecyclerView(view);
        return view;
    }

    private void initRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.consonant_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Cells are spaced 15 dp apart, converted to pixels.
        recyclerView.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getContext(), 15)));
        adapter = new LetterGridAdapter(getContext(), letters);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                String item = adapter.getItem(i);
                // Blank cells are padding and stay silent; this string has none, so every
                // consonant cell plays.
                if (item.equals(" ")) return;
                playSound(item);
            }
        });
    }

    private void playFile(File file) {
        AudioPlayer.getInstance().play(file.getAbsolutePath());
    }

    /**
     * The preference is read on each tap, so a switch change applies to the next letter. The path
     * is the audio directory, then woman/ or man/, then the name PhoneticNames returns; File joins
     * the leading slash under dir, not at root.
     */
    private void playSound(String letter) {
        File dir = AudioFileUtil.getAudioDir(getContext());
        File file;
        if (!PrefsHelper.getBoolean(getContext(), "key_alphabet_is_man_voice")) {
            //女声
            file = new File(dir, "/woman/" + PhoneticNames.toPhonetic(letter));
        } else {
            //男声
            file = new File(dir, "/man/" + PhoneticNames.toPhonetic(letter));
        }
        // Nothing plays on this tap when the file is missing; after a download the letter must be
        // tapped again.
        if (file.exists()) {
            playFile(file);
        } else {
            showDownloadDialog();
        }
    }

    private void showDownloadDialog() {
        // Each Kotlin callback must return Unit.INSTANCE to satisfy Function1 from Java, and the
        // null first arguments mean literal text is passed instead of a resource id. Only the
        // positive button downloads, creating a new AudioDownloader each time.
        new MaterialDialog(getActivity(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
                .title(null, "温馨提示")
                .message(null, "韩语字母表的音频资源包约1.21M，是否下载？", null)
                .negativeButton(null, "暂不需要", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog materialDialog) {
                        return Unit.INSTANCE;
                    }
                })
                .positiveButton(null, "马上下载", new Function1<MaterialDialog, Unit>() {
                    @Override
                    public Unit invoke(MaterialDialog materialDialog) {
                        AudioDownloader downloader = new AudioDownloader();
                        downloader.download(getContext());
                        return Unit.INSTANCE;
                    }
                }).show();
    }

    private void initLetters() {
        letters = new ArrayList<>();
        // 19 characters make 19 cells: four full rows of four and three cells in a fifth row.
        String consonant = "ㄱㄲㅋㄴㄷㄸㅌㅁㅂㅃㅍㅇㅅㅆㅊㄹㅈㅉㅎ";
        int length = consonant.length();
        for (int i = 0; i < length; i++) {
            letters.add(String.valueOf(consonant.charAt(i)));
        }
    }


}
