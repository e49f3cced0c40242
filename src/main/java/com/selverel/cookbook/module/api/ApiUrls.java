/*
 * Holds the REST endpoint addresses as string constants, all but vipProtocolUrl built from the one
 * BASE prefix. Being static final strings made from constant expressions, they are compile-time
 * constants that Java inlines into callers, so code using them must be recompiled after a change
 * here.
 */
package com.selverel.cookbook.module.api;

/**
 * Addresses of the app's REST server: content lists, the user's points, plans, punches and
 * purchases (an object's id is appended as a path segment where a call needs one).
 */
public class ApiUrls {
    /**
     * Ends with a slash, so each constant appends a bare path; a path that began with a slash
     * would give a double slash.
     */
    private static final String BASE = "https://api.lesson-app.example/";

    /**
     * Despite its name, baseUrl is the conversations path, not the server root.
     */
    public static final String baseUrl = BASE + "conversations";
    public static final String userUrl = BASE + "users";
    public static final String planUrl = BASE + "plans";
    public static final String punchUrl = BASE + "punch";
    public static final String PUNCH_INFO = BASE + "punch/info";
    public static final String wordBookList = BASE + "wordbooks";
    public static final String wordBookBaseUrl = BASE + "wordbook";
    /**
     * Differs from wordBookBaseUrl, which is the bare wordbook path; this one adds the download
     * segment.
     */
    public static final String WORDBOOK_URL = BASE + "wordbook/download";
    public static final String buyInfo = BASE + "wordbook/buy";
    public static final String BANNER_PATH = BASE + "banners";
    public static final String RECOMMEND_PATH = BASE + "recommends";
    public static final String TRAVEL_JOURNAL_LIST_URL = BASE + "journals";
    public static final String MY_POINTS = BASE + "points";
    public static final String REDEEM_TYPES = BASE + "redeem/types";
    public static final String REDEEM_CODE = BASE + "redeem/code";
    public static final String payListUrl = BASE + "pay/list";
    public static final String payOrderUrl = BASE + "pay/order";
    public static final String myVipInfoUrl = BASE + "vip/info";
    public static final String buyVipUrl = BASE + "vip/buy";
    /**
     * Not under BASE: this page is served from a separate host from the API.
     */
    public static final String vipProtocolUrl = "https://app.example/vip_protocol.html";
    public static final String TRANSLATE = BASE + "translate";
    public static final String ERROR_REPORT = BASE + "report/error";
    public static final String feedbackUrl = BASE + "feedback";
    public static final String studyRecordUrl = BASE + "study/records";
}
