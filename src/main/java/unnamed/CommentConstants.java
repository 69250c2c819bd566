package unnamed;

/**
 * コメント管理で使う定数.
 */
public class CommentConstants {
    /**
     * CommentReplyActivityが返信結果（CommentReplyEntity）を返すインテントのキー
     */
    public static final String COMMENT_REPLY_RESULT = "intent.key.comment.reply.result";
}
