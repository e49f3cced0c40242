package com.alsania.base.account.common;

import com.alsania.base.BaseParams;

/**
 * The signed-in user as the account server sends it.
 */
public class MyUser extends BaseParams {
}
