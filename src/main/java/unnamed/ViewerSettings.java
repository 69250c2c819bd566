package unnamed;

import java.util.Map;

/**
 * The preview viewer's display settings, as SettingsStore saves and loads them in
 * "novels.viewer.settings".
 */
public class ViewerSettings {
    /** Font style: 0 mincho, 1 gothic. */
    public int pageHeight;
    public int fontSizeIndex;
    /** Whether a pinch resizes the text. */
    public boolean darkMode;
    /** Index into LineSpaceUtils.lineSpaceValues(). */
    public int lineHeight;
    /** Layout: 1 horizontal, 0 vertical. */
    public int textMargin;
    /** Colour theme: 0 white, 1 black, 2 sepia. */
    public int pageWidth;
    /** Scroll offset by content block id. */
    public Map<Integer, Float> floatValues;

    /**
     * fontSizeIndex must be a valid index into fontSizeValues(), or this throws.
     */
    public int getFontSizeValue() {
        return EnumSupport.fontSizeValue(EnumSupport.fontSizeValues()[fontSizeIndex]);
    }

    /**
     * Returns -1 for a missing key. floatValues must be non-null.
     */
    public float getFloatValue(int key) {
        if (!floatValues.containsKey(key)) {
            return -1.0F;
        }
        return floatValues.get(key);
    }
}
