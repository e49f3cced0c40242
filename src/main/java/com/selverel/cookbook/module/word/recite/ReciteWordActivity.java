/*
 * Runs a study session that switches between two stacked views: a flashcard view for new words and
 * a multiple-choice view for words due for review. Each view passes control to the other through a
 * listener. The view that is finishing hides itself and passes on the word it handled last, which
 * the other view shows as its last word. A stored study-mode preference picks the starting view.
 * When reviewing ends and no new words are left, the activity opens a completion screen with both
 * views' counters. Lifecycle callbacks pause or release the shared audio and speech helpers.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.ShareHelper;
import com.selverel.cookbook.common.utils.view.dialog.WeixinPersonDialog;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.word.BaseWordActivity;
import com.selverel.cookbook.module.word.common.WordCommonHelper;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.entity.Word;
import com.kakakorea.word.R;
import com.alsania.base.share.ShareUtil;

/**
 * 背单词
 */

public class ReciteWordActivity extends BaseWordActivity {

    private ReciteWordView reciteWordView;
    private ReviewWordView reviewWordView;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ReciteWordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Despite the name, this only builds the toolbar and then the word views. The startTime later
     * passed to the completion screen is not declared in this class and is not set here.
     */
    private void recordStartTime() {
        initToolbar();
        initWordViews();
    }


    private void initWordViews() {
        reciteWordView = (ReciteWordView) findViewById(R.id.recite_word_view_recite_word);
        reviewWordView = (ReviewWordView) findViewById(R.id.recite_word_view_review_word);
        // Runs when the flashcard view has no new words left but reviews remain; the review view
        // gets the word that was just answered.
        reciteWordView.setOnReciteListener(new ReciteWordView.ReciteListener() {
            @Override
            public void onStartReview(Word lastWord) {
                reciteWordView.setVisibility(View.GONE);
                reviewWordView.start(lastWord);
            }
        });

        // Runs when the review list is used up but new words remain; the flashcard view starts
        // again and receives the last review entry as its last word.
        reviewWordView.setOnReviewListener(new ReviewWordView.ReviewListener() {
            @Override
            public void onStartRecite(Word lastWord) {
                reviewWordView.setVisibility(View.GONE);
                reciteWordView.start(lastWord);
            }

            @Override
            public void onReviewComplete() {
                // Passes the session start time, the number of new-word answers and the number of
                // review answers that were counted.
                ReciteCompleteActivity.start(ReciteWordActivity.this, startTime, getWordTotal(),
                        getWordDone(), 1, 1);
            }
        });

        // Study mode 0 starts with new words and any other stored value starts with review. On
        // this first start neither view gets a last word.
        if (PrefsHelper.getInt(this, "key_study_mode") == 0) {
            reciteWordView.start(null);
        } else {
            reviewWordView.start(null);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.recite_word_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReciteRecord();
            }
        });
        toolbar.inflateMenu(R.menu.menu_recite_word);
        toolbar.setTitle("背单词");
        final Drawable overflowDrawable = getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white);
        toolbar.setOverflowIcon(overflowDrawable);
        // Ids not listed in the switch do nothing, and the listener returns false for every item.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_home_weixin_common:
                        ShareHelper.showWeixinCommon(ReciteWordActivity.this);
                        break;
                    case R.id.menu_home_weixin_person:
                        new WeixinPersonDialog(ReciteWordActivity.this).show();
                        break;
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                }

                return false;
            }
        });
    }

    private void shareApp() {
        ShareUtil.share(this, getString(R.string.share_type), getString(R.string.share_desc), "https://assets.example/image/others/256.png", "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word");
    }

    @Override
    protected int getWordTotal() {
        // This is the number of easy or next presses on the flashcard view, not the size of the
        // day's new-word list.
        return reciteWordView.getNewWordNumCount();
    }

    @Override
    protected int getWordDone() {
        // Counts only correct choices and easy marks in the review view; wrong answers add
        // nothing.
        return reviewWordView.getReviewWordNumCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init methods run, because both look up views by id in
        // it.
        setContentView(R.layout.activity_recite_word);
        wordCount = 1;
        recordStartTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The audio player is reached through getInstance and the speaker and helper through
        // static calls, so they are stopped here instead of being left playing after the screen
        // closes.
        AudioPlayer.getInstance().release();
        AudioPlayer.getInstance().stop();
        WordSpeaker.stop();
        WordCommonHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flashcard view has a sound animation to stop.
        reciteWordView.stopSoundAnimation();
        AudioPlayer.getInstance().pause();

    }

}
