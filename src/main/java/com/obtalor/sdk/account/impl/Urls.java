/*
 * Lists the account server endpoints that NetHelper posts to, each made by appending a short path
 * to one shared root.
 */
package com.obtalor.sdk.account.impl;

public class Urls {
    private static final String URL_ROOT = "https://api.account.example/user/";

    public static final String URL_GET_SMS_CODE = URL_ROOT + "sms";

    public static final String URL_BIND_PHONE = URL_ROOT + "bdPh";

    public static final String URL_ACCOUNT_LOGIN = URL_ROOT + "alg";//账号登录

    public static final String URL_ACCOUNT_REG = URL_ROOT + "rg";

    public static final String URL_UPDATE_PWD = URL_ROOT + "upPwd";

    public static final String URL_FORGET_PWD = URL_ROOT + "forgetPwd";
}
