/*
 * Holds the data for one interstitial entry as returned in a response.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class InterstitialInfoEntity extends VolleyResultEntity implements Serializable {

	public int app_id;
	public String image;
	public String launcher;
	public String download_url;
	public InterstitialInfoEntity() {
	}

}
