/*
 * Plain holder of an email, a password and a save flag defaulting to true.
 */
package jp.co.cyvalia.commonlibrary.beans;

public class LoginInfoBean {
    public String email;
    public String passWord;
    public boolean isSavePassWord = true;

    public LoginInfoBean(){

    }

}
