package unnamed;

/**
 * Attribute arrays of the app's custom views, for obtainStyledAttributes. The views read the
 * TypedArray by position, so each array lists its attrs in the order the views read them.
 */
public final class StyleableAttrs {
    /**
     * 0 explain, 1 maxLength, 2 required, 3 title.
     */
    public static final int[] InputFieldDescriptionView = {
            R.attr.explain, R.attr.maxLength, R.attr.required, R.attr.title};

    /**
     * 0 statusCd. PublicationStatusSwitchButton reads the same array.
     */
    public static final int[] PublicationStatusTextView = R.styleable.PublicationStatusTextView;

    private StyleableAttrs() {}
}
