/*
 * Serializable holder of a single isDisplayScorePolicy flag, which defaults to false.
 */
package jp.co.cyvalia.commonlibrary.beans;

import java.io.Serializable;

public class UserRegistrationBean implements Serializable {
    public static final String TAG = "UserRegistrationBean";
    public boolean  isDisplayScorePolicy;


}
