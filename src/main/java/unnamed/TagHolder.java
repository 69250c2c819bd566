/*
 * CommentListFragment subclass whose SIMPLE_NAME constant holds the class's simple name,
 * TagHolder.
 */
package unnamed;

public class TagHolder extends CommentListFragment {
    public static final String SIMPLE_NAME = TagHolder.class.getSimpleName();
}
