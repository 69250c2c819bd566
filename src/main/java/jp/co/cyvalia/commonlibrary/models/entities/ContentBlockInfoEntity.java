/*
 * Response carrying a content block's text and expiry time together with in-app purchase info from
 * IapRemainderEntity.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class ContentBlockInfoEntity extends VolleyResultEntity implements Serializable {

    public ContentBlockInfo content_block_info;

    public IapRemainderEntity.IapInfo iap_info;

    public class ContentBlockInfo implements Serializable {

        public String content_text;

        public long i_expire_time;
    }
}
