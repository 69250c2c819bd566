package jp.co.cyvalia.commonlibrary.beans;

import java.util.Date;

/**
 * One cookie from a Set-Cookie header, kept in the preferences as JSON.
 */
public class CookieBean {
    private String cookieName;
    private String cookieValue;
    public Date expires;
    public String domain;
    public String path;
    public boolean secure;

    public CookieBean(String cookieName, String cookieValue) {
        this.cookieName = cookieName;
        this.cookieValue = cookieValue;
    }

    public String getCookieName() {
        return cookieName;
    }

    public String getCookieValue() {
        return cookieValue;
    }
}
