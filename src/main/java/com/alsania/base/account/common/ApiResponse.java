package com.alsania.base.account.common;

/**
 * Body of an account call that answers only with success (verification code sent, ...).
 */
public class ApiResponse {
}
