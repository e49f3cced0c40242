/*
 * Runs the sign-in screen, where a user either types a phone number or email with a password, or
 * authorizes through Weibo, QQ or WeChat via the UMeng share SDK. Each route posts the credentials
 * with the device id to a login endpoint. On success the returned user becomes the current user
 * through UserManager, tracking events fire, and AccountEntranceActivity is started. Third-party
 * results come back through onActivityResult to authListener, which hands the provider's map to
 * onAuthData. While that server call runs, the loggingIn flag makes onKeyDown swallow the back
 * key.
 */
package com.alsania.base.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.yoojia.inputs.impl.EmailVerifier;
import com.github.yoojia.inputs.impl.MobileVerifier;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alsania.base.BaseActivity;
import com.alsania.base.Res;
import com.alsania.base.account.AccountUtils;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.account.common.UserManager;
import com.alsania.base.account.entrance.AccountEntranceActivity;
import com.alsania.base.account.register.PhoneRegisterActivity;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.common.utils.DeviceUtils;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.MyProgressDialog;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.base.http.ResponseCallback;
import com.alsania.base.theme.ThemeColors;
import com.alsania.base.web.WebPageOpener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

  /**
   * doLogin and loginWeixin both refuse to go on while this box is unchecked.
   */
  private AppCompatCheckBox agreementCheck;
  private EditText accountEdit;
  private EditText passwordEdit;
  /**
   * Created lazily and reused across third-party logins, unlike the per-call dialogs that
   * loginByEmail and loginByPhone build and drop.
   */
  private MyProgressDialog progressDialog;
  /**
   * True from the start of onAuthData until either of its request callbacks runs; onKeyDown reads
   * it.
   */
  private boolean loggingIn;
  /**
   * Stays null until the first authorize call, and onActivityResult forwards nothing while it is
   * null.
   */
  private UMShareAPI shareApi;
  /**
   * Receives the outcome of doOauthVerify. Error and cancel both show the same failure toast,
   * while completion passes the provider's key/value map on to onAuthData.
   */
  private UMAuthListener authListener = new UMAuthListener() {
    @Override public void onStart(SHARE_MEDIA share_media) {

    }

    @Override public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
      // 授权回调, 成功的回调
      onAuthData(share_media, map);
    }

    @Override public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
      // 授权回调, 失败的回调
      Toast.makeText(getApplicationContext(), getString(Res.Str.login_fail), Toast.LENGTH_SHORT)
          .show();
    }

    @Override public void onCancel(SHARE_MEDIA share_media, int i) {
      // 授权回调, 取消的回调
      Toast.makeText(getApplicationContext(), getString(Res.Str.login_fail), Toast.LENGTH_SHORT)
          .show();
    }
  };

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, LoginActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityTracker.onEvent(this, "id_page_login");
    setContentView(Res.Layout.activity_login);
    initViews();
  }

  /**
   * Returning true consumes the back press so the activity is not finished while the third-party
   * login request is in flight; other keys, and back when idle, fall through to the default
   * handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      // 在登录时禁止回退键
      if (loggingIn) return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void initViews() {
    initToolbar();
    initLoginViews();
  }

  private void initLoginViews() {
    TextView registerBtn = findViewById(Res.Id.login_txt_register);
    registerBtn.setText(getString(Res.Str.account));
    registerBtn.setOnClickListener(this);

    findViewById(Res.Id.login_btn_login).setOnClickListener(this);
    findViewById(Res.Id.login_txt_forgot_pwd).setOnClickListener(this);
    findViewById(Res.Id.login_layout_qq).setOnClickListener(this);
    findViewById(Res.Id.login_layout_weibo).setOnClickListener(this);
    findViewById(Res.Id.login_layout_wx).setOnClickListener(this);

    accountEdit = (EditText) findViewById(Res.Id.login_edt_email);
    passwordEdit = (EditText) findViewById(Res.Id.login_edt_pwd);
    agreementCheck = findViewById(Res.Id.phone_register_chk_agreement);
    TextView txtAgreement = findViewById(Res.Id.login_txt_agreement);
    int color = ThemeColors.resolveColor(this, Res.Attr.colorPrimary);
    // The offsets below index into this 21-character string, counting from 0 with exclusive ends.
    // 12 to 16 covers the four characters of the user-agreement title and 17 to 21 the four of the
    // privacy-policy title, skipping the joining character at 16. Any change to the text means
    // recounting them.
    String strAgreement = "我同意并愿意遵守卡卡韩语用户协议和隐私政策";
    final int START_INDEX_1 = 12;
    final int END_INDEX_1 = 16;
    final int START_INDEX_2 = 17;
    final int END_INDEX_2 = 21;
    SpannableStringBuilder builder = new SpannableStringBuilder(strAgreement);
    // Each of the two ranges gets three spans: a clickable link to its URL, the theme's primary
    // color, and an underline.
    builder.setSpan(new AgreementLinkSpan(ApiUrls.getUserAgreementUrl()), START_INDEX_1,
        END_INDEX_1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new AgreementLinkSpan(ApiUrls.getPrivacyPolicyUrl()), START_INDEX_2,
        END_INDEX_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(color), START_INDEX_1,
        END_INDEX_1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(color), START_INDEX_2,
        END_INDEX_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new UnderlineSpan(), START_INDEX_1,
        END_INDEX_1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(new UnderlineSpan(), START_INDEX_2,
        END_INDEX_2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans, so
    // the links would not open.
    txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    txtAgreement.setText(builder);
  }

  /**
   * The navigation icon simply finishes the activity, returning to whatever screen started it.
   */
  private void initToolbar() {
    Toolbar toolbar = findViewById(Res.Id.login_toolbar_title);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    toolbar.setTitle(getString(Res.Str.login));
  }

  private void gotoRegister() {
    // 开启注册 Activity
    PhoneRegisterActivity.start(LoginActivity.this);
  }

  /**
   * Checks run in order: empty account, empty password, then the unchecked agreement; the first
   * failure sets tip, which is toasted at the end. Only when all pass does it pick a route: an
   * account passing the mobile check goes to loginByPhone, otherwise one passing the email check
   * goes to loginByEmail.
   */
  private void doLogin() {
    String account = accountEdit.getText().toString();
    String password = passwordEdit.getText().toString();

    String tip = null;

    if (TextUtils.isEmpty(account)) {
      tip = "请输入手机号或邮箱~";
    } else if (TextUtils.isEmpty(password)) {
      tip = "请输入密码~";
    } else {
      KeyboardUtils.hideSoftInput(this);
      if (agreementCheck.isChecked()) {
        // Any exception from the verifiers is treated like an unrecognized account and shows the
        // same toast.
        try {
          // 判断是手机号登录还是邮箱登录
          if (new MobileVerifier().performTestNotEmpty(account)) {
            loginByPhone(account, password);
          } else if (new EmailVerifier().performTestNotEmpty(account)) {
            loginByEmail(account, password);
          } else {
            ToastUtils.show(this, "请输入正确的手机号或邮箱~");
          }
        } catch (Exception e) {
          ToastUtils.show(this, "请输入正确的手机号或邮箱~");
        }
        // Returning here skips the final tip toast, because this branch has already shown its own
        // message or started a request.
        return;
      } else {
        tip = "请先勾选《我同意并愿意遵守卡卡韩语用户协议和隐私协议》";
      }
    }

    if (tip != null) {
      ToastUtils.show(LoginActivity.this, tip);
    }
  }

  /**
   * Shows a non-cancelable progress dialog, then posts email, password and device id to the email
   * login URL. On success it records the event, stores the user, dismisses the dialog, runs the
   * shared login hook, and reports sign-in with the user's object id (empty when the user is null)
   * before opening the entrance screen. On error it dismisses the dialog and toasts the server's
   * message.
   */
  private void loginByEmail(String email, String password) {
    final MyProgressDialog dialog = new MyProgressDialog(this);
    dialog.setCancelable(false);

    dialog.setMessage(getString(Res.Str.being_logged_in));
    dialog.show();

    HashMap<String, String> param = new HashMap<>();
    param.put("email", email);
    param.put("password", password);
    param.put("deviceId", DeviceUtils.getDeviceId(this));
    HttpClient.request(ApiUrls.getEmailLoginUrl(), null, param,
        new ResponseCallback<MyUser>() {
          @Override
          public void onSuccess(MyUser user) {
            Map<String, String> event = new HashMap<>();
            event.put("loginType", "email");
            ActivityTracker.onEvent(LoginActivity.this, "id_login_succ", event);
            UserManager.getInstance().setCurrentUser(user);
            dialog.dismiss();
            AccountUtils.onLoginSuccess(LoginActivity.this);
            ActivityTracker.onSignIn("email", user != null ? user.getObjectId() : "");
            AccountEntranceActivity.start(LoginActivity.this, 2);
          }

          @Override
          public void onError(ApiError error) {
            dialog.dismiss();
            ToastUtils.show(LoginActivity.this, error.getErrorMessage());
          }
        });
  }

  /**
   * Same sequence as loginByEmail, but it sends the number under the "phone" key, uses the phone
   * login URL and tracks "phone" as the login type.
   */
  private void loginByPhone(String phone, String password) {
    final MyProgressDialog dialog = new MyProgressDialog(this);
    dialog.setCancelable(false);

    dialog.setMessage(getString(Res.Str.being_logged_in));
    dialog.show();

    HashMap<String, String> param = new HashMap<>();
    param.put("phone", phone);
    param.put("password", password);
    param.put("deviceId", DeviceUtils.getDeviceId(this));
    HttpClient.request(ApiUrls.getPhoneLoginUrl(), null, param,
        // 请求回调
        new ResponseCallback<MyUser>() {
          @Override
          public void onSuccess(MyUser user) {
            Map<String, String> event = new HashMap<>();
            event.put("loginType", "phone");
            ActivityTracker.onEvent(LoginActivity.this, "id_login_succ", event);
            UserManager.getInstance().setCurrentUser(user);
            dialog.dismiss();
            AccountUtils.onLoginSuccess(LoginActivity.this);
            ActivityTracker.onSignIn("phone", user != null ? user.getObjectId() : "");
            AccountEntranceActivity.start(LoginActivity.this, 2);
          }

          @Override
          public void onError(ApiError error) {
            dialog.dismiss();
            ToastUtils.show(LoginActivity.this, error.getErrorMessage());
          }
        });
  }

  private void loginWeibo() {
    authorize(SHARE_MEDIA.SINA);
  }

  private void loginQq() {
    authorize(SHARE_MEDIA.QQ);
  }

  private void loginWeixin() {
    if (!agreementCheck.isChecked()) {
      ToastUtils.show(this, "请先勾选《我同意并愿意遵守卡卡韩语用户协议和隐私协议》");
      return;
    }
    authorize(SHARE_MEDIA.WEIXIN);
  }

  public void forgotPassword() {
    ForgotPasswordHelper helper = new ForgotPasswordHelper(this);
    helper.show();
  }

  /**
   * The UMShareAPI instance is fetched once and kept so onActivityResult can pass results to it;
   * doOauthVerify reports back through authListener.
   */
  private void authorize(SHARE_MEDIA service) {
    if (shareApi == null) {
      shareApi = UMShareAPI.get(this);
    }
    shareApi.doOauthVerify(this, service, authListener);
  }

  /**
   * Sets loggingIn and shows the shared non-cancelable dialog before the request, so the user is
   * blocked until the server replies. buildAuthInfo reduces the provider map to credentials, which
   * are posted with the device id to the SNS login URL. Both callbacks clear loggingIn and dismiss
   * the dialog; success also sets RESULT_OK before opening the entrance screen.
   */
  private void onAuthData(SHARE_MEDIA share_media, Map<String, String> map) {
    loggingIn = true;

    if (progressDialog == null) {
      progressDialog = new MyProgressDialog(this);
    }
    progressDialog.setMessage(getString(Res.Str.being_logged_in));
    progressDialog.setCancelable(false);
    progressDialog.show();

    final MyUser.ThirdPartyCredentials info
        = buildAuthInfo(share_media, map.entrySet());
    final String openId = info.getOpenId();
    final String accessToken = info.getAccessToken();
    final String expiresIn = info.getExpiresIn();
    final String snsType = info.getSnsType();
    final String deviceId = DeviceUtils.getDeviceId(this);
    final Map<String, String> params = new HashMap<>();
    params.put("openid", openId);
    params.put("token", accessToken);
    params.put("expires", expiresIn);
    params.put("snsType", snsType);
    params.put("deviceId", deviceId);
    HttpClient.request(ApiUrls.getSnsLoginUrl(), null,
        params,
        new ResponseCallback<MyUser>() {
          @Override
          public void onSuccess(MyUser user) {
            Map<String, String> event = new HashMap<>();
            event.put("loginType", "weixin");
            ActivityTracker.onEvent(LoginActivity.this, "id_login_succ", event);
            UserManager.getInstance().setCurrentUser(user);
            AccountUtils.onLoginSuccess(LoginActivity.this);
            progressDialog.dismiss();
            loggingIn = false;
            setResult(Activity.RESULT_OK);
            // The sign-in method reported here is the provider string from buildAuthInfo, for
            // example "qq" after a QQ authorization.
            ActivityTracker.onSignIn(info.getSnsType(), user.getObjectId());
            AccountEntranceActivity.start(LoginActivity.this, 2);
          }

          @Override
          public void onError(ApiError error) {
            loggingIn = false;
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),
                error.getErrorMessage(), Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * The keys "uid" and "openid" both fill openId, so a map holding both keeps whichever comes
   * later in iteration. A key that is absent leaves its field as "", and a platform other than the
   * three listed gets an empty provider. For example, QQ data with openid, access_token and
   * expires_in yields (openid value, token, expiry, "qq").
   */
  private MyUser.ThirdPartyCredentials buildAuthInfo(SHARE_MEDIA share_media,
      Set<Map.Entry<String, String>> set) {
    String openId = "";
    String accessToken = "";
    String expiresIn = "";
    String provider = "";
    for (Map.Entry<String, String> entry : set) {
      String value = entry.getValue();
      switch (entry.getKey()) {
        case "uid":
        case "openid":
          openId = value;
          break;
        case "expires_in":
          expiresIn = value;
          break;
        case "access_token":
          accessToken = value;
          break;
      }
    }
    if (share_media.equals(SHARE_MEDIA.SINA)) {
      provider = "weibo";
    } else if (share_media.equals(SHARE_MEDIA.QQ)) {
      provider = "qq";
    } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
      provider = "weixin";
    }
    return new MyUser.ThirdPartyCredentials(openId, accessToken, expiresIn, provider);
  }

  /**
   * Passes the activity result to the SDK so it can complete the authorization started in
   * authorize; before the first authorize call nothing is forwarded.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (shareApi != null) {
      shareApi.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Dispatches by view id to the handler for each clickable view registered in initLoginViews; any
   * other id does nothing.
   */
  @Override public void onClick(View v) {
    int vid = v.getId();
    if (vid == Res.Id.login_txt_register) {
      gotoRegister();
    } else if (vid == Res.Id.login_txt_forgot_pwd) {
      forgotPassword();
    } else if (vid == Res.Id.login_btn_login) {
      doLogin();
    } else if (vid == Res.Id.login_layout_weibo) {
      loginWeibo();
    } else if (vid == Res.Id.login_layout_qq) {
      loginQq();
    } else if (vid == Res.Id.login_layout_wx) {
      loginWeixin();
    }
  }

  /**
   * Hides the soft keyboard whenever the screen loses the foreground, for example when register or
   * a web page opens over it.
   */
  @Override protected void onPause() {
    super.onPause();
    KeyboardUtils.hideSoftInput(this);
  }

  /**
   * A clickable span that opens its URL through WebPageOpener. updateDrawState only clears the
   * paint's underline flag and does not call the superclass, so ClickableSpan's default link
   * styling is not applied. The link color comes from the ForegroundColorSpan set on the same
   * range.
   */
  class AgreementLinkSpan extends ClickableSpan {

    private String url;

    public AgreementLinkSpan(String url) {
      this.url = url;
    }

    @Override
    public void onClick(View widget) {
      WebPageOpener.open(LoginActivity.this, this.url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setUnderlineText(false);
    }
  }

}
