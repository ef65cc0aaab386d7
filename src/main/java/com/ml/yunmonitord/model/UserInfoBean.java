/*
 * Holds a user's account, nickname and avatar url in public fields, each also readable through its
 * getter.
 */
package com.ml.yunmonitord.model;

public class UserInfoBean {
    public String account;
    public String userNick;
    public String userAvatarUrl;

    public String getAccount() {
        return account;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }
}
