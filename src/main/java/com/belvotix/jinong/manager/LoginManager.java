/*
 * Treats the user as logged in when a non-empty token is stored under "tokon", the same key that
 * exit in MyApplication empties.
 */
package com.belvotix.jinong.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belvotix.jinong.utils.SpUtils;

/**
 * 登录状态: 本地保存了 token 即为已登录
 */
public class LoginManager {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) SpUtils.get(context, "tokon", ""));
    }
}
