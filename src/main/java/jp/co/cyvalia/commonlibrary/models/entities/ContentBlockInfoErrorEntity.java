/*
 * Error response for content block requests, whose error_info carries the chapter's content block
 * info, using the type nested in ContentCoverEntity.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;

public class ContentBlockInfoErrorEntity extends VolleyResultErrorEntity implements Serializable {

    public static final String TAG = "ContentBlockInfoErrorEntity";

    public ErrorInfo error_info;

    public class ErrorInfo implements Serializable {

        public ContentCoverEntity.Contents.ChapterInfo.ContentsBlock.ContentBlockInfo content_block_info;
    }
}
