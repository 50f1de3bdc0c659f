/*
 * Carries the fields of a token response as strings, each with a plain setter and getter and no
 * checks, so any field that is never set stays null. Nothing here links the fields to each other;
 * callers read them one at a time. If the object is filled by a JSON mapper that matches field
 * names, renaming the snake_case fields such as access_token or token_type would stop them from
 * being filled.
 */
package com.quaririx.guoguoyy.module.user.login.bean;

public class RefTokenBean {

    private String access_token;
    private String refresh_token;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it as a
     * flag.
     */
    private String firstLogin;
    private String scope;
    private String organization;
    private String userType;
    private String token_type;
    private String userId;
    private String jti;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public String getScope() {
        return scope;
    }

    public String getOrganization() {
        return organization;
    }

    public String getUserType() {
        return userType;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserId() {
        return userId;
    }

    public String getJti() {
        return jti;
    }
}
