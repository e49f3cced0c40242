package com.alsania.base.account.common;

/**
 * Addresses of the account pages the app links to.
 */
public class ApiUrls {

    public static String userAgreementUrl() {
        return "https://app.example/user_agreement.html";
    }

    public static String privacyPolicyUrl() {
        return "https://app.example/privacy_agreement.html";
    }
}
