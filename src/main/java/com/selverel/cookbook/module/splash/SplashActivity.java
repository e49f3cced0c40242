/*
 * Acts as the launch screen: it first checks that the app's package name and first MD5 signing
 * signature match fixed values, and closes with a toast if either check fails. Otherwise it
 * records the page visit, starts the SDKs and asks for the user agreement if it has not been
 * accepted yet. Once the agreement is accepted, a Handler and Runnable are created, and each
 * onResume posts the jump, delayed by two seconds, while onPause cancels it. The jump opens either
 * the intro screen or the main screen, and the splash always finishes itself afterwards.
 */
package com.selverel.cookbook.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.selverel.cookbook.MainActivity;
import com.selverel.cookbook.common.utils.view.dialog.UserAgreementDialog;
import com.selverel.cookbook.module.prefs.PrefsHelper;
import com.selverel.cookbook.module.intro.AppIntroActivity;
import com.selverel.cookbook.module.word.transfer.TransferAdLoader;
import com.kakakorea.word.R;
import com.alsania.base.BaseActivity;
import com.alsania.base.sdk.SdkInitializer;
import com.selverel.cookbook.module.init.AppInitializer;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.SignatureUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.analytics.ActivityTracker;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    /**
     * Both stay null until the agreement is accepted, so the null checks in onPause and onResume
     * turn those callbacks into no-ops while the dialog is showing.
     */
    private Handler handler;
    private Runnable jumpRunnable;

    @Override
    protected boolean useTheme() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The package check runs first, and && skips the signature lookup when it fails; on any
        // failure the activity finishes before a layout or SDK is touched.
        if (!(isPackageNameValid() && isSignatureValid())) {
            ToastUtils.show(this, "盗版应用，请下载正版～");
            finish();
            return;
        }
        ActivityTracker.trackPage(this, "id_page_splash");
        setContentView(R.layout.activity_splash);
        initSdk();
        checkUserAgreement();
    }

    /**
     * Compares only the first entry of the signature list for the fixed package name against the
     * stored MD5 hex string; a null or empty list counts as invalid.
     */
    private boolean isSignatureValid() {
        String md5 = "3137476c021243e1d64f9e677ef34c0d";
        ArrayList<String> list = SignatureUtils.getSignatures(this, "com.kakakorea.word", "MD5");
        if (list != null && list.size() > 0) {
            return md5.equals(list.get(0));
        }
        return false;
    }


    private boolean isPackageNameValid() {
        return getPackageName().equals("com.kakakorea.word");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key so the user cannot leave the splash before the timed jump.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Cancelling on pause keeps the jump from firing while the screen is hidden; onResume
            // posts it again with the full delay.
            handler.removeCallbacks(jumpRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.postDelayed(jumpRunnable, 2000L);
        }
    }

    private void checkUserAgreement() {
        // A missing preference reads as false here, so a first launch always shows the dialog.
        if (!PrefsHelper.getBoolean(this, "shared_key_user_agreement")) {
            showUserAgreement();
        } else {
            // When the agreement was accepted earlier, this runs inside onCreate, before onResume,
            // and the onResume that follows posts the jump.
            initHandler();
        }
    }


    private void showUserAgreement() {
        UserAgreementDialog dialog = new UserAgreementDialog(this);
        dialog.setListener(new UserAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                PrefsHelper.putBoolean(SplashActivity.this, "shared_key_user_agreement", true);
                // The activity is already resumed when the dialog is answered, so onResume will
                // not post the jump; this call posts it with a shorter 1.5 s delay instead.
                initHandler();
                handler.postDelayed(jumpRunnable, 1500L);
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        dialog.show();
    }

    private void initSdk() {
        SdkInitializer.init(this);
        TransferAdLoader.init(getApplicationContext());
        AppInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * Only sets up the fields; a caller must still post jumpRunnable for navigation to happen.
     */
    private void initHandler() {
        handler = new Handler();
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        };
    }

    private void navigateNext() {
        // The intro is shown only to a user who is not logged in and whose key_show_app_intro flag
        // is unset; every other case goes straight to the main screen.
        if (!AccountManager.isLoggedIn(this) && !PrefsHelper.getBoolean(this, "key_show_app_intro")) {
            openAppIntro();
        } else {
            openMain();
        }
    }


    private void openAppIntro() {
        AppIntroActivity.start(this);
        finish();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Called after finish() so the exit uses the platform fade animations instead of the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
