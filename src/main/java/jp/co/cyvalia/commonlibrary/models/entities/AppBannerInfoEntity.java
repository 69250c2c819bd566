/*
 * Serializable data holder for one app banner: its name, launcher, download URL and image URL.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class AppBannerInfoEntity extends VolleyResultEntity implements Serializable, ContentsListContent {

    public String name;

    public String launcher;

    public String download_url;

    public String image_url;
}
