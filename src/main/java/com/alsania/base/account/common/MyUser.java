/*
 * Data holder for the signed-in user that AccountManager fills with Gson from stored JSON. There
 * are no setters apart from the inherited objectId, so values come only from deserialization.
 * ThirdPartyCredentials is a separate immutable value whose four strings are set once in its
 * constructor.
 */
package com.alsania.base.account.common;

import com.alsania.base.BaseParams;

/**
 * The signed-in user as the account server sends it: session token, profile, phone, points,
 * invitation and punch-in totals.
 */
public class MyUser extends BaseParams {
    /**
     * AccountManager.refreshUser sends this as a Bearer token when fetching the user anew.
     */
    private String sessionToken;
    private String nickname;
    private String userIcon;
    private String thirdUserIcon;
    private String mobilePhoneNumber;
    /**
     * Boxed, so it stays null when the JSON omits it, unlike the primitive fields below, which
     * default to 0 or false.
     */
    private Boolean mobilePhoneNumberVerified;
    private int points;
    private String inviteUser;
    private int invitePoints;
    private boolean canBeInvited;
    private int punchDays;
    private long punchDuration;
    /**
     * AccountManager.isVip counts the user as VIP only when this is 2.
     */
    private int vipState;
    /**
     * Read by AccountManager.isLifetimeVip, which does not look at vipState.
     */
    private boolean permanentVip;

    public String getSessionToken() {
        return sessionToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getThirdUserIcon() {
        return thirdUserIcon;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public Boolean getMobilePhoneNumberVerified() {
        return mobilePhoneNumberVerified;
    }

    public int getVipState() {
        return vipState;
    }

    /** A membership that never ends (it wins over vipState). */
    public boolean isPermanentVip() {
        return permanentVip;
    }

    public int getPoints() {
        return points;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public int getInvitePoints() {
        return invitePoints;
    }

    public boolean isCanBeInvited() {
        return canBeInvited;
    }

    public int getPunchDays() {
        return punchDays;
    }

    public long getPunchDuration() {
        return punchDuration;
    }

    /**
     * What a third-party sign-in (WeChat, QQ, Weibo) hands back, sent to the server to log in.
     */
    public static class ThirdPartyCredentials {
        private final String openId;
        private final String accessToken;
        private final String expiresIn;
        private final String snsType;

        /**
         * All four values are stored as given, null included; expiresIn is kept as a string and
         * not parsed.
         */
        public ThirdPartyCredentials(String openId, String accessToken, String expiresIn, String snsType) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.snsType = snsType;
        }

        public String getOpenId() {
            return openId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getExpiresIn() {
            return expiresIn;
        }

        public String getSnsType() {
            return snsType;
        }
    }
}
