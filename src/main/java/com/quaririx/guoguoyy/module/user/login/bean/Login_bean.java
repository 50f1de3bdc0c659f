package com.quaririx.guoguoyy.module.user.login.bean;

/**
 * Token answer of the login call, read directly (not wrapped in XBaseBean). The underscored names
 * match the token fields of RefTokenBean. phoneNo is empty when no phone number is bound yet.
 */
public class Login_bean {
    private String access_token;
    private String refresh_token;
    private String phoneNo;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
