/*
 * Plain serializable description of a work: ids, title, cover URL, category names and ids, and its
 * point, volume and progress values. Several list entities share it.
 */
package jp.co.cyvalia.novel_manage.models.entities;

import java.io.Serializable;

/**
 * 小説説明Entity.
 *
 */
public class ContentInfo implements Serializable {

    public static final String TAG = ContentInfo.class.getSimpleName();

    public int citi_cont_id;
    public String title;
    public String cover_url;
    public int master_category_id;
    public String master_category_name;
    public int category_id;
    public String category_name;
    public int r_sitei;
    public String point;
    public int volume;
    public int progress;


}
