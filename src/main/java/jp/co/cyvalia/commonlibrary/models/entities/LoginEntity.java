/*
 * Holds a login response body with the user's id, name, image and in-app purchase state.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ログインM
 */
@SuppressWarnings("UnusedDeclaration")
public class LoginEntity extends VolleyResultEntity implements Serializable {

	@SuppressWarnings("unused")
	public static final String TAG = "LoginEntity";
	
	/**
	 * Initialised, so body is non-null before parsing.
	 */
	public Body body = new Body();
	
	public static class Body implements Serializable {
        public int citi_id;
        public String p_name;
        public boolean temp;
        public String profile_img_url;
        /**
         * Filled from the "iap_info" key.
         */
        public @SerializedName("iap_info") IapRemainderEntity.IapInfo iapInfo;
	}
}
