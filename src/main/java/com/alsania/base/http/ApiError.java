package com.alsania.base.http;

/**
 * A failed request: the server's error code and message, or a network failure (code -1).
 */
public class ApiError extends Exception {
    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
