/*
 * Static getters that build the account server's endpoint strings by concatenating a path onto one
 * prefix. Several names are aliases returning the same string. Strings ending in a slash expect
 * the caller to append a segment.
 */
package com.alsania.base.account.common;

/**
 * Addresses of the account server's calls (the user's object id is appended where a call needs
 * one) and of the account pages the app links to.
 */
public class ApiUrls {
    /**
     * Prefix of the login, register, code, password and phone-binding endpoints; the agreement
     * pages and userUrl have their own roots.
     */
    private static final String BASE = "https://api.lesson-app.example/account/";

    public static String userAgreementUrl() {
        return "https://app.example/user_agreement.html";
    }

    /**
     * Alias kept alongside userAgreementUrl; both return the same page.
     */
    public static String getUserAgreementUrl() {
        return userAgreementUrl();
    }

    /**
     * getPrivacyPolicyUrl and getPrivacyUrl both delegate here, so this is the one place the
     * privacy page address lives.
     */
    public static String privacyPolicyUrl() {
        return "https://app.example/privacy_agreement.html";
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl();
    }

    public static String getPrivacyUrl() {
        return privacyPolicyUrl();
    }

    public static String getEmailLoginUrl() {
        return BASE + "login/email";
    }

    public static String getPhoneLoginUrl() {
        return BASE + "login/phone";
    }

    public static String getSnsLoginUrl() {
        return BASE + "login/sns";
    }

    public static String emailRegisterUrl() {
        return BASE + "register/email";
    }

    public static String phoneRegisterUrl() {
        return BASE + "register/phone";
    }

    /**
     * Ends in a slash, so the caller appends a segment; getPhoneVerifyCodeUrl is the reset variant
     * and has no trailing slash.
     */
    public static String sendVerifyCodeUrl() {
        return BASE + "code/phone/";
    }

    public static String getPhoneVerifyCodeUrl() {
        return BASE + "code/phone/reset";
    }

    public static String getEmailVerifyCodeUrl() {
        return BASE + "code/email/reset";
    }

    public static String getPhoneResetPwdUrl() {
        return BASE + "pwd/reset/phone";
    }

    public static String getEmailResetPwdUrl() {
        return BASE + "pwd/reset/email";
    }

    public static String getEmailForgotPwdUrl() {
        return BASE + "pwd/forgot/email";
    }

    /**
     * Not built from BASE; AccountManager.refreshUser appends the user's objectId to this to fetch
     * the user.
     */
    public static String userUrl() {
        return "https://api.lesson-app.example/users/";
    }

    public static String bindPhoneUrl() {
        return BASE + "phone/bind/";
    }
}
