/*
 * Adds typed getters to Properties; each one reads the raw value with getProperty, which also
 * consults any defaults table.
 */
package jp.co.cyvalia.commonlibrary.utils;

import java.util.Properties;

public final class PropertiesUtils extends Properties {

    public String getString(String key) {
        return getProperty(key);
    }

    public int getInt(String key) {
        // A missing key passes null to Integer.valueOf, which throws NumberFormatException; so
        // does non-numeric text. The result is unboxed to int.
        return Integer.valueOf(getProperty(key));
    }

    public long getLong(String key) {
        return Long.valueOf(getProperty(key));
    }

    public String[] getStringArray(String key, String delim) {
        // delim is a regular expression, so "." or "|" must be escaped, and trailing empty fields
        // are dropped. A missing key throws NullPointerException.
        return getProperty(key).split(delim);
    }
}
