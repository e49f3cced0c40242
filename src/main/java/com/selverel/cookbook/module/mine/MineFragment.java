/*
 * Builds the personal account tab: a profile header with avatar, nickname, point balance and
 * membership state, plus rows leading to other screens. onCreateView inflates the layout, and
 * bindViews tints the row icons, keeps the header views that later change and registers this
 * fragment as the click listener for each tappable view. onResume rebuilds the header from
 * AccountManager whenever the tab becomes visible, so changes made in other screens appear on
 * return. onClick dispatches by view id to small helpers; several send a logged-out user to login
 * instead of the target screen, and some record an analytics event first.
 */
package com.selverel.cookbook.module.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.selverel.cookbook.common.utils.CircleTransform;
import com.selverel.cookbook.common.utils.RateUtil;
import com.selverel.cookbook.module.link.LinkOpener;
import com.selverel.cookbook.module.mine.feedback.FeedbackLauncher;
import com.selverel.cookbook.module.mine.invite.InviteCodeActivity;
import com.selverel.cookbook.module.mine.invite.InvitePhoneActivity;
import com.selverel.cookbook.module.mine.message.MessageActivity;
import com.selverel.cookbook.module.mine.redeem.code.RedeemCodeActivity;
import com.selverel.cookbook.module.mine.redeem.list.RedeemTypeActivity;
import com.selverel.cookbook.module.mine.setting.SettingActivity;
import com.selverel.cookbook.module.pay.PayActivity;
import com.kakakorea.word.R;
import com.squareup.picasso.Picasso;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.market.MarketUtil;
import com.alsania.base.analytics.ActivityTracker;
import com.alsania.base.share.ShareUtil;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header views kept after bindViews so onResume can rewrite them without looking them up
     * again.
     */
    private ImageView userIconView;
    private TextView userNameView;
    private TextView pointsView;
    private TextView feedbackNumView;
    private TextView openVipView;
    private TextView vipStateView;
    /**
     * Container of the membership purchase row, hidden in onResume for lifetime members.
     */
    private View openVipLayout;

    /**
     * Takes no arguments; all displayed state is read from AccountManager in onResume, not from a
     * bundle.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_word_mine, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        // initIcons looks up its own views by id, so it only needs the inflated view and can run
        // before the fields below are assigned.
        initIcons(view);
        userIconView = (ImageView) view.findViewById(R.id.mine_img_user_icon);
        userNameView = (TextView) view.findViewById(R.id.mine_txt_user_name);
        pointsView = (TextView) view.findViewById(R.id.mine_txt_points);
        openVipView = (TextView) view.findViewById(R.id.mine_txt_open_vip);
        vipStateView = (TextView) view.findViewById(R.id.mine_txt_vip_state);
        openVipLayout = view.findViewById(R.id.mine_layout_open_vip);
        // The avatar and the surrounding user info layout both open the profile, the buy points
        // text and the open VIP row share the purchase path, and the two setting ids share the
        // settings path.
        view.findViewById(R.id.mine_img_user_icon).setOnClickListener(this);
        view.findViewById(R.id.mine_layout_user_info).setOnClickListener(this);
        view.findViewById(R.id.mine_layout_points).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_buy_points).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_feedback).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_share).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_rate).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_points_record).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_invite).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_redeem_code).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_assignment).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_setting).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_open_vip).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_setting2).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_user_agreement).setOnClickListener(this);
        view.findViewById(R.id.mine_txt_privacy).setOnClickListener(this);
        feedbackNumView = (TextView) view.findViewById(R.id.mine_txt_feedback_num);
    }

    /**
     * rightcolor is the tint applied to the left icon, and drawRight is used as given;
     * setCompoundDrawables draws nothing sized unless bounds are set, hence the explicit bounds on
     * the left icon here.
     */
    private void setTextIcons(TextView tv, int resLeft, Drawable drawRight, int rightcolor) {
        Drawable drawableLeft = AHHelper.getTintDrawable(
                getResources().getDrawable(resLeft),
                getResources().getColor(rightcolor),
                false);

        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv.setCompoundDrawables(drawableLeft, null, drawRight, null);
    }

    private void openUserAgreement() {
        LinkOpener.open(getActivity(), ApiUrls.getUserAgreementUrl());
    }

    private void initIcons(View view) {
        Drawable left = AHHelper.getTintDrawable(
                getResources().getDrawable(R.drawable.ic_perm_contact_calendar_black_48dp),
                getResources().getColor(R.color.colorPrimaryBlue),
                false);
        ImageView collect = (ImageView) view.findViewById(R.id.mine_img_collect);
        collect.setImageDrawable(left);

        Drawable points = AHHelper.getTintDrawable(
                getResources().getDrawable(R.drawable.ic_message_black_48dp),
                getResources().getColor(R.color.colorPrimaryDarkBlack),
                false);
        ImageView imageView = (ImageView) view.findViewById(R.id.mine_img_points);
        imageView.setImageDrawable(points);

        // One arrow drawable is shared as the right-hand icon of all seven rows; its bounds are
        // set once here because setTextIcons does not size it.
        Drawable right = AHHelper.getTintDrawable(
                getResources().getDrawable(R.drawable.ic_arrow_right),
                getResources().getColor(R.color.third_text),
                false);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

        TextView textView = (TextView)view.findViewById(R.id.mine_txt_open_vip);
        setTextIcons(textView, R.drawable.ic_account_balance_wallet_white_18dp, right, R.color.colorPrimaryRed);

        textView = (TextView)view.findViewById(R.id.mine_txt_feedback);
        setTextIcons(textView, R.drawable.ic_feedback_white_18dp, right, R.color.colorPrimaryGreen);

        textView = (TextView)view.findViewById(R.id.mine_txt_rate);
        setTextIcons(textView, R.drawable.ic_thumb_up_white_18dp, right, R.color.colorPrimaryBlue);

        textView = (TextView)view.findViewById(R.id.mine_txt_share);
        setTextIcons(textView, R.drawable.ic_share_white_18dp, right, R.color.colorPrimaryPurple);

        textView = (TextView)view.findViewById(R.id.mine_txt_setting2);
        setTextIcons(textView, R.drawable.ic_settings_white_18dp, right, R.color.colorPrimaryBrown);

        textView = (TextView)view.findViewById(R.id.mine_txt_user_agreement);
        setTextIcons(textView, R.drawable.ic_account_box_white_18dp, right, R.color.colorPrimaryOrange);

        textView = (TextView)view.findViewById(R.id.mine_txt_privacy);
        setTextIcons(textView, R.drawable.ic_copyright_white_18dp, right, R.color.colorPrimaryYellow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar URL falls back in order: the account's own icon, then the third-party icon,
        // then the bundled default image; for example, an empty own icon with a non-empty
        // third-party icon loads the third-party one.
        if (AccountManager.isLoggedIn(getContext())) {
            MyUser user = AccountManager.getCurrentUser(getContext());
            String iconUrl = user.getUserIcon();
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = user.getThirdUserIcon();
            }
            if (TextUtils.isEmpty(iconUrl)) {
                userIconView.setImageResource(R.drawable.ic_user_avater_default);
            } else {
                // Picasso resizes to 100 dp square converted to pixels, center-crops to that
                // square and then applies CircleTransform, so the avatar is drawn round.
                Picasso.get()
                        .load(iconUrl)
                        .resize(DensityUtil.dp2px(getContext(), 100.0F), DensityUtil.dp2px(getContext(), 100.0F))
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(userIconView);
            }
            userNameView.setText(user.getNickname());
            // The balance is the raw point number followed by a fixed suffix; the logged-out
            // branch shows zero with the same suffix.
            pointsView.setText(user.getPoints() + "卡币");
        } else {
            userNameView.setText(R.string.please_login);
            pointsView.setText("0卡币");
            userIconView.setImageResource(R.drawable.ic_user_avater_default);
        }

        // Membership labels depend only on isVip, checked separately from the login branch above.
        if (AccountManager.isVip(getContext())) {
            openVipView.setText("续费VIP会员");
            vipStateView.setText("VIP会员");
        } else {
            openVipView.setText("开通VIP会员（解锁全部功能和单词本）");
            vipStateView.setText("普通用户");
        }

        // Lifetime members never see the purchase row; openBuyPoints also guards them with a toast
        // if it is reached through the buy points text.
        openVipLayout.setVisibility(AccountManager.isLifetimeVip() ? View.GONE : View.VISIBLE);
    }

    /**
     * The rated flag is set before the market is opened, so RateUtil records the tap whatever
     * happens in the store.
     */
    private void rateApp() {
        ActivityTracker.trackEvent(getContext(), "id_mine_rate");
        RateUtil.setRated(getContext(), true);
        MarketUtil.openMarket(getActivity());
    }

    /**
     * Both strings come from resources; ShareUtil receives the title, description, a preview image
     * URL and a landing page URL.
     */
    private void shareApp() {
        String title = getResources().getString(R.string.share_type);
        String content = getResources().getString(R.string.share_desc);

        ShareUtil.share(getActivity()
                , title
                , content
                , "https://assets.example/image/others/256.png"
                , "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word");
    }

    @Override
    public void onClick(View v) {
        // Each case maps one or two view ids to a helper; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.mine_img_user_icon:
            case R.id.mine_layout_user_info:
                openUserProfile();
                break;
            case R.id.mine_layout_points:
                openMessages();
                break;
            case R.id.mine_txt_buy_points:
            case R.id.mine_txt_open_vip:
                openBuyPoints();
                break;
            case R.id.mine_txt_feedback:
                openFeedback();
                break;
            case R.id.mine_txt_setting:
            case R.id.mine_txt_setting2:
                openSettings();
                break;
            case R.id.mine_txt_assignment:
                openPointsActivity();
                break;
            case R.id.mine_txt_redeem_code:
                openRedeemCode();
                break;
            case R.id.mine_txt_invite:
                openInvite();
                break;
            case R.id.mine_txt_rate:
                rateApp();
                break;
            case R.id.mine_txt_share:
                shareApp();
                break;
            case R.id.mine_txt_user_agreement:
                openUserAgreement();
                break;
            case R.id.mine_txt_privacy:
                openPrivacy();
                break;
        }
    }

    private void openPrivacy() {
        LinkOpener.open(getActivity(), ApiUrls.getPrivacyUrl());
    }

    /**
     * Logged-out users are sent to login instead; the event is tracked only when the redeem screen
     * actually opens.
     */
    private void openRedeemCode() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login(getActivity());
        } else {
            ActivityTracker.trackEvent(getContext(), "id_redeem_code");
            RedeemCodeActivity.start(getActivity());
        }
    }

    /**
     * Needs a logged-in user, then routes on phone verification: unverified users go to phone
     * binding, verified users to their invite code.
     */
    private void openInvite() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login(getActivity());
        } else {
            MyUser user = AccountManager.getCurrentUser(getContext());
            // Inviting needs a verified phone number first
            if (TextUtils.isEmpty(user.getMobilePhoneNumber())
                    || user.getMobilePhoneNumberVerified() == null
                    || !user.getMobilePhoneNumberVerified()) {
                InvitePhoneActivity.start(getActivity());
            } else {
                ActivityTracker.trackEvent(getContext(), "id_invite_code");
                InviteCodeActivity.start(getActivity());
            }
        }
    }

    /**
     * Unlike the redeem code and invite paths, the points activity list opens without a login
     * check.
     */
    private void openPointsActivity() {
        ActivityTracker.trackEvent(getContext(), "id_points_activity");
        RedeemTypeActivity.start(getActivity());
    }

    private void openSettings() {
        SettingActivity.start(getActivity());
    }

    private void openFeedback() {
        ActivityTracker.trackEvent(getContext(), "id_mine_feedback");
        FeedbackLauncher.start(getActivity());
    }

    /**
     * Lifetime members get a toast and no purchase screen; everyone else is tracked and sent to
     * PayActivity, with no login check here.
     */
    private void openBuyPoints() {
        if (AccountManager.isLifetimeVip()) {
            ToastUtils.show(getContext(), "永久会员无需重复开通VIP会员～");
        } else {
            ActivityTracker.trackEvent(getContext(), "id_mine_buy_points");
            PayActivity.start(getActivity());
        }
    }

    /**
     * Delegated to AccountManager with no login check here, so AccountManager handles the
     * logged-out case.
     */
    private void openUserProfile() {
        AccountManager.openUserInfo(getActivity());
    }

    /**
     * Messages need a logged-in user; otherwise the login flow starts instead.
     */
    private void openMessages() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login(getActivity());
        } else {
            MessageActivity.start(getActivity());
        }
    }
}
