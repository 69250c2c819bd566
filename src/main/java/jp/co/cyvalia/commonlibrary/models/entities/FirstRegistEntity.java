/*
 * Holds the body of a new-member registration response.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

/**
 * 新規入会時レスポンス
 */
@SuppressWarnings("UnusedDeclaration")
public class FirstRegistEntity extends VolleyResultEntity implements Serializable {

	public static final String TAG = "FirstRegistEntity";
	
	/**
	 * Initialised, so body is non-null even before any response is parsed.
	 */
	public Body body = new Body();
	
	public static class Body implements Serializable {
		public String p_name;
		public String email;
		public String citi_pass;
	}
}
