/*
 * Carries an update check's outcome code and derives its message from that code, so the message
 * always matches the code. Codes without a case get a generic check-failed message.
 */
package com.zenlazo.learn.common.update;

/**
 * Outcome of an update check that ends without a download; the code tells which.
 */
public class UpdateError extends Throwable {
    public static final int UPDATE_IGNORED = 1001;
    public static final int UPDATE_NO_NEWER = 1002;
    public static final int CHECK_NO_WIFI = 2002;
    public static final int CHECK_NO_NETWORK = 2003;

    public final int code;

    public UpdateError(int code) {
        super(messageOf(code));
        this.code = code;
    }

    /**
     * Static because the message must be ready for the super call before the code field is set.
     */
    private static String messageOf(int code) {
        switch (code) {
            case UPDATE_IGNORED:
                return "该版本已经忽略";
            case UPDATE_NO_NEWER:
                return "已经是最新版了";
            case CHECK_NO_WIFI:
                return "没有 WiFi";
            case CHECK_NO_NETWORK:
                return "没有网络";
            default:
                return "检查更新失败";
        }
    }
}
