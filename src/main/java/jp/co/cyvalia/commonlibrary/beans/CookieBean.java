package jp.co.cyvalia.commonlibrary.beans;

import java.util.Date;

/**
 * One cookie from a Set-Cookie header, as HttpHeaderManager parses and saves it.
 */
public class CookieBean {
    private final String cookieName;
    private final String cookieValue;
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
